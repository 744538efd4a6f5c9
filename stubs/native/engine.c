/*
 * Stand-in for the native engine library (libUmlaut). The real engine is a host program this
 * machine lacks; this shim only hands each native call of UmlautOutputFilter and
 * InterpreterUtility to the Java class umlaut.standin.Engine, which does the stand-in's work.
 */
#include <jni.h>

static jclass engine;

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
	if (engine == NULL) {
		jclass local = (*env)->FindClass(env, "umlaut/standin/Engine");
		engine = (*env)->NewGlobalRef(env, local);
	}
	return (*env)->GetStaticMethodID(env, engine, name, sig);
}

static void callVoid(JNIEnv *env, const char *name)
{
	jmethodID m = method(env, name, "()V");
	(*env)->CallStaticVoidMethod(env, engine, m);
}

JNIEXPORT jstring JNICALL Java_umlaut_ui_interpreter_UmlautOutputFilter_sendMsgToUmlaut(JNIEnv *env, jclass c, jstring msg)
{
	jmethodID m = method(env, "send", "(Ljava/lang/String;)Ljava/lang/String;");
	return (jstring) (*env)->CallStaticObjectMethod(env, engine, m, msg);
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_UmlautOutputFilter_initializeEiffelRuntime(JNIEnv *env, jclass c, jobjectArray args)
{
	callVoid(env, "initialize");
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_blockMsgToUmlaut(JNIEnv *env, jclass c)
{
	callVoid(env, "echoOff");
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_enableMsgToUmlaut(JNIEnv *env, jclass c)
{
	callVoid(env, "echoOn");
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_clearResults(JNIEnv *env, jclass c)
{
	callVoid(env, "clearResults");
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_prepareGetResults(JNIEnv *env, jclass c)
{
	callVoid(env, "prepareGetResults");
}

JNIEXPORT jboolean JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_hasCommand(JNIEnv *env, jclass c)
{
	jmethodID m = method(env, "hasCommand", "()Z");
	return (*env)->CallStaticBooleanMethod(env, engine, m);
}

JNIEXPORT jstring JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_getCommand(JNIEnv *env, jclass c)
{
	jmethodID m = method(env, "getCommand", "()Ljava/lang/String;");
	return (jstring) (*env)->CallStaticObjectMethod(env, engine, m);
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_InterpreterUtility_skipCommand(JNIEnv *env, jclass c)
{
	callVoid(env, "skipCommand");
}
