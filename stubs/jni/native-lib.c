/*
 * Stand-in for the app's native-lib (JNI), which hides the app's server addresses. Nothing is
 * decoded here: every value comes from a Java system property (read through JNI at each call),
 * with defaults that point at this machine (127.0.0.1), where the local servers in
 * stubs/localserver run.
 *
 *   WelcomeActivity.getNativeKey1()  -> <vpnplus.data.url>app_details   (app details JSON)
 *   WelcomeActivity.getNativeKey2()  -> <vpnplus.data.url>file_details  (file details JSON)
 *   SecretEndpoint.getBaseUrl()      -> <vpnplus.api.url>               (feedback API base)
 *   SecretEndpoint.getSha256()       -> <vpnplus.api.pin1>
 *   SecretEndpoint.getSha256Second() -> <vpnplus.api.pin2>
 * The two URL bases always end in '/' (one is added when missing).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_DATA_URL "http://127.0.0.1:8080/"
#define DEFAULT_API_URL "http://127.0.0.1:8081/"
#define DEFAULT_PIN "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="

/* System.getProperty(key, def) as a new Java string (NULL with a pending exception on failure). */
static jstring property(JNIEnv *env, const char *key, const char *def) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) return NULL;
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring jdef = (*env)->NewStringUTF(env, def);
    if (jkey == NULL || jdef == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, jkey, jdef);
}

/* The property value as a base URL ending in '/', followed by suffix. */
static jstring url(JNIEnv *env, const char *key, const char *def, const char *suffix) {
    jstring value = property(env, key, def);
    if (value == NULL) return NULL;
    const char *base = (*env)->GetStringUTFChars(env, value, NULL);
    if (base == NULL) return NULL;
    size_t len = strlen(base);
    int slash = len == 0 || base[len - 1] != '/';
    char *out = malloc(len + slash + strlen(suffix) + 1);
    if (out == NULL) {
        (*env)->ReleaseStringUTFChars(env, value, base);
        return NULL;
    }
    sprintf(out, "%s%s%s", base, slash ? "/" : "", suffix);
    (*env)->ReleaseStringUTFChars(env, value, base);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_id_lanmevia_vpnplus_ui_welcome_WelcomeActivity_getNativeKey1(JNIEnv *env, jobject thiz) {
    return url(env, "vpnplus.data.url", DEFAULT_DATA_URL, "app_details");
}

JNIEXPORT jstring JNICALL
Java_id_lanmevia_vpnplus_ui_welcome_WelcomeActivity_getNativeKey2(JNIEnv *env, jobject thiz) {
    return url(env, "vpnplus.data.url", DEFAULT_DATA_URL, "file_details");
}

JNIEXPORT jstring JNICALL
Java_id_lanmevia_vpnplus_utils_SecretEndpoint_getBaseUrl(JNIEnv *env, jobject thiz) {
    return url(env, "vpnplus.api.url", DEFAULT_API_URL, "");
}

JNIEXPORT jstring JNICALL
Java_id_lanmevia_vpnplus_utils_SecretEndpoint_getSha256(JNIEnv *env, jobject thiz) {
    return property(env, "vpnplus.api.pin1", DEFAULT_PIN);
}

JNIEXPORT jstring JNICALL
Java_id_lanmevia_vpnplus_utils_SecretEndpoint_getSha256Second(JNIEnv *env, jobject thiz) {
    return property(env, "vpnplus.api.pin2", DEFAULT_PIN);
}
