/*
 * Gathers drawable resource ids from the generated R class under matching names: the logo and
 * banner, the ambilwarna picker images and a set of icons. Other code can then name each image
 * through this one class. The values are ids assigned at build time, not image data, and must be
 * resolved through a Context's resources to get a Drawable.
 */
package net.zalbetia.lwp.fireball.resources;

import net.zalbetia.lwp.fireball.R;

public final class DrawableIds {
	public static final int zalbetia_128dp = R.drawable.zalbetia_128dp;
	public static final int ban = R.drawable.ban;

	// color picker
	public static final int ambilwarna_alphacheckered = R.drawable.ambilwarna_alphacheckered;
	public static final int ambilwarna_alphacheckered_tiled = R.drawable.ambilwarna_alphacheckered_tiled;
	public static final int ambilwarna_arrow_down = R.drawable.ambilwarna_arrow_down;
	public static final int ambilwarna_arrow_right = R.drawable.ambilwarna_arrow_right;
	public static final int ambilwarna_cursor = R.drawable.ambilwarna_cursor;
	public static final int ambilwarna_hue = R.drawable.ambilwarna_hue;
	public static final int ambilwarna_target = R.drawable.ambilwarna_target;

	/**
	 * Icon ids follow their drawable file names one to one, and each constant is copied from
	 * R.drawable when the class is initialised.
	 */
	public static final int icon_apply = R.drawable.icon_apply;
	public static final int icon_blockfx = R.drawable.icon_blockfx;
	public static final int icon_brightness = R.drawable.icon_brightness;
	public static final int icon_bug = R.drawable.icon_bug;
	public static final int icon_colors = R.drawable.icon_colors;
	/**
	 * Colour variants are separate resources with separate ids, as with icon_del_red and
	 * icon_del_white here or icon_update and icon_update_orange below.
	 */
	public static final int icon_del_red = R.drawable.icon_del_red;
	public static final int icon_del_white = R.drawable.icon_del_white;
	public static final int icon_effectintensity = R.drawable.icon_effectintensity;
	public static final int icon_glare = R.drawable.icon_glare;
	public static final int icon_gopro = R.drawable.icon_gopro;
	public static final int icon_gplus = R.drawable.icon_gplus;
	public static final int icon_home = R.drawable.icon_home;
	public static final int icon_interaction = R.drawable.icon_interaction;
	public static final int icon_more = R.drawable.icon_more;
	public static final int icon_msg = R.drawable.icon_msg;
	public static final int icon_pixelate = R.drawable.icon_pixelate;
	public static final int icon_play = R.drawable.icon_play;
	public static final int icon_presets = R.drawable.icon_presets;
	public static final int icon_resolution = R.drawable.icon_resolution;
	public static final int icon_share = R.drawable.icon_share;
	public static final int icon_speed = R.drawable.icon_speed;
	public static final int icon_spotcount = R.drawable.icon_spotcount;
	public static final int icon_star = R.drawable.icon_star;
	public static final int icon_symmetry = R.drawable.icon_symmetry;
	public static final int icon_twitter = R.drawable.icon_twitter;
	public static final int icon_update = R.drawable.icon_update;
	public static final int icon_update_orange = R.drawable.icon_update_orange;
	public static final int icon_vignetting = R.drawable.icon_vignetting;
	public static final int icon_zoom = R.drawable.icon_zoom;
}
