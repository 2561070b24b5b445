/*
 * Holds two compile-time int constants, wallpaper and wallpaper_settings.
 */
package net.zalbetia.lwp.fireball.resources;

public final class Xml {
	public static final int wallpaper = 2131034112;
	public static final int wallpaper_settings = 2131034113;
}
