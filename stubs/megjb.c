/*
 * Stand-in for the native game, libmegjb (Cocos2d-x). It holds only the natives that the Java
 * code calls; each prints one line with its arguments through Java's System.out.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_syridor_GameJni_buySuccessCallBack(JNIEnv *env, jclass cls, jstring billingIndex, jboolean success)
{
	char line[256];
	const char *key = (*env)->GetStringUTFChars(env, billingIndex, NULL);
	snprintf(line, sizeof line, "buySuccessCallBack(%s, %s)", key, success ? "true" : "false");
	(*env)->ReleaseStringUTFChars(env, billingIndex, key);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_syridor_GameJni_musicCallBack(JNIEnv *env, jclass cls, jboolean open)
{
	say(env, open ? "musicCallBack(true)" : "musicCallBack(false)");
}
