/*
 * Stand-in for the wallpaper's native renderer, libwallpaper-jni. It is not the renderer: it
 * declares the settings it reads, logs each batch of settings it is sent through
 * android.util.Log, and draws nothing.
 */
#include <jni.h>

static const struct {
	const char *name;
	char type;
} prefs[] = {
	{ "pixelate", 'b' }, { "ballcount", 'i' }, { "symmetry", 'b' }, { "vignetting", 'b' },
	{ "waveEnabled", 'b' }, { "blockShading", 'i' }, { "maskfactor", 'f' }, { "zoomFactor", 'f' },
	{ "speed", 'f' }, { "brightness", 'f' }, { "longClickEnabled", 'b' }, { "dazzle", 'b' },
	{ "gridsize", 'i' }, { "longClickEnergy", 'f' }, { "longClickTransH", 'f' },
	{ "waveColor", 'i' }, { "waveEnergy", 'f' }, { "waveSpeed", 'f' }, { "longClickColor", 'i' },
	{ "waveDark", 'b' }, { "colormode", 'i' }, { "userColor1", 'i' }, { "userColor2", 'i' },
	{ "userColor3", 'i' }, { "userColor4", 'i' }, { "userColor5", 'i' }, { "userColor6", 'i' },
	{ "userColor7", 'i' }, { "userColor8", 'i' }, { "userColor9", 'i' }, { "userColor10", 'i' },
	{ "nbUsedUDColors", 'i' }, { "gradientSmooth", 'b' }, { "saturation", 'f' },
	{ "cycleDuration", 'i' }, { "cycleHueWidth", 'f' }, { "bugfixUnloop", 'b' },
};

JNIEXPORT jboolean JNICALL Java_omg_and_livewallpaper_G_nativeIsPro(JNIEnv *env, jclass cls)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_omg_and_livewallpaper_G_nativeIsRelease(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}

/* Declares every setting the renderer reads to the engine's PrefChangeHandler. */
JNIEXPORT void JNICALL Java_omg_and_livewallpaper_Wallpaper_nativeSetPrefChangeHandler(JNIEnv *env, jclass cls, jobject handler)
{
	jclass handlerClass = (*env)->GetObjectClass(env, handler);
	jmethodID registerPref = (*env)->GetMethodID(env, handlerClass, "registerPref", "(Ljava/lang/String;C)Z");
	for (size_t i = 0; i < sizeof prefs / sizeof prefs[0]; i++) {
		jstring name = (*env)->NewStringUTF(env, prefs[i].name);
		(*env)->CallBooleanMethod(env, handler, registerPref, name, (jchar) prefs[i].type);
		(*env)->DeleteLocalRef(env, name);
	}
}

/* Takes a batch of "name:t:value;" records and logs it as one line. */
JNIEXPORT void JNICALL Java_omg_and_livewallpaper_Wallpaper_nativeSendPrefChange(JNIEnv *env, jclass cls, jstring batch)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "wallpaper-jni"), batch);
}
