/*
 * Native part of GDACNetAffxAnnotationListing: reads the listing served in the folder named by
 * ConnectionIdentifier and keeps it here until ReleaseCOMObject.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

/* Description, AnnotationType, FullPathName, ArrayType, DateStamp */
typedef struct { char f[5][1024]; } Entry;
static Entry *list;
static long count;

static void GetField(JNIEnv *env, jobject self, const char *name, char *buf, size_t size)
{
	jstring s = (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), name, "Ljava/lang/String;"));
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
}

static void SetNumAnnotations(JNIEnv *env, jobject self)
{
	(*env)->SetLongField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "NumAnnotations", "J"), count);
}

JNIEXPORT jboolean JNICALL Java_torlaren_GDACNetAffx_GDACNetAffxAnnotationListing_ReleaseCOMObject(JNIEnv *env, jobject self)
{
	free(list);
	list = NULL;
	count = 0;
	SetNumAnnotations(env, self);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_torlaren_GDACNetAffx_GDACNetAffxAnnotationListing_RetrieveAnnotationList(JNIEnv *env, jobject self)
{
	char dir[512], line[1300], name[256];
	Entry e;
	FILE *in;
	Java_torlaren_GDACNetAffx_GDACNetAffxAnnotationListing_ReleaseCOMObject(env, self);
	GetField(env, self, "ConnectionIdentifier", dir, sizeof dir);
	snprintf(line, sizeof line, "%s/annotations.txt", dir);
	if (!(in = fopen(line, "r")))
		return JNI_FALSE;
	fgets(line, sizeof line, in);	/* the first line says what the listing is */
	while (fgets(line, sizeof line, in))
		if (sscanf(line, "%255[^\t]\t%255[^\t]\t%255[^\t]\t%255[^\t]\t%255[^\t\r\n]", e.f[0], e.f[1], name, e.f[3], e.f[4]) == 5) {
			snprintf(e.f[2], sizeof e.f[2], "%s/%s", dir, name);
			list = realloc(list, ++count * sizeof e);
			list[count - 1] = e;
		}
	fclose(in);
	SetNumAnnotations(env, self);
	return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_torlaren_GDACNetAffx_GDACNetAffxAnnotationListing_GetAnnotation(JNIEnv *env, jobject self, jlong nIndex)
{
	static const char *names[] = {"Description", "AnnotationType", "FullPathName", "ArrayType", "DateStamp"};
	jclass c = (*env)->FindClass(env, "torlaren/GDACNetAffx/GDACNetAffxAnnotation");
	jobject a;
	int i;
	if (nIndex < 0 || nIndex >= count)
		return NULL;
	a = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
	for (i = 0; i < 5; i++)
		(*env)->SetObjectField(env, a, (*env)->GetFieldID(env, c, names[i], "Ljava/lang/String;"), (*env)->NewStringUTF(env, list[nIndex].f[i]));
	return a;
}
