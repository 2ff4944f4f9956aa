/* Stand-in for MMKV's native part (libmmkv), whose Android build can't load on the JVM: only the calls that
 * MMKV.initialize makes. The app keeps no values in MMKV, so no store is kept here. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_com_tencent_mmkv_MMKV_jniInitialize(JNIEnv *env, jclass cls, jstring rootDir,
                                                               jstring cacheDir, jint logLevel, jboolean redirect) {
    (void) env; (void) cls; (void) rootDir; (void) cacheDir; (void) logLevel; (void) redirect;
}

JNIEXPORT void JNICALL Java_com_tencent_mmkv_MMKV_setCallbackHandler(JNIEnv *env, jclass cls, jboolean logReDirecting,
                                                                    jboolean hasCallback) {
    (void) env; (void) cls; (void) logReDirecting; (void) hasCallback;
}
