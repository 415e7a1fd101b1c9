/* Native part of GDACNetAffxAnnotationListing; one list is kept until ReleaseCOMObject. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define JNI(method) Java_torlaren_GDACNetAffx_GDACNetAffxAnnotationListing_##method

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

JNIEXPORT jboolean JNICALL JNI(ReleaseCOMObject)(JNIEnv *env, jobject self)
{
	free(list);
	list = NULL;
	count = 0;
	SetNumAnnotations(env, self);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL JNI(RetrieveAnnotationList)(JNIEnv *env, jobject self)
{
	char dir[512], line[1300], name[256];
	Entry e;
	FILE *in;
	JNI(ReleaseCOMObject)(env, self);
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

JNIEXPORT jobject JNICALL JNI(GetAnnotation)(JNIEnv *env, jobject self, jlong nIndex)
{
	static const char *names[] = {"Description", "AnnotationType", "FullPathName", "ArrayType", "DateStamp"};
	jclass c = (*env)->FindClass(env, "torlaren/GDACNetAffx/GDACNetAffxAnnotation");
	jobject a;
	int i;
	if (nIndex < 0 || nIndex >= count)
		return NULL;
	a = (*env)->AllocObject(env, c);
	for (i = 0; i < 5; i++)
		(*env)->SetObjectField(env, a, (*env)->GetFieldID(env, c, names[i], "Ljava/lang/String;"), (*env)->NewStringUTF(env, list[nIndex].f[i]));
	return a;
}

JNIEXPORT jobject JNICALL JNI(RetrieveAnnotationFile)(JNIEnv *env, jobject self, jlong nIndex)
{
	jclass c = (*env)->FindClass(env, "torlaren/GDACNetAffx/NETAFFX_DOWNLOAD_STATUS_TYPE");
	char path[1600], buf[8192];
	struct stat from, to;
	FILE *in, *out;
	size_t n;
	int status = 0;
	if (nIndex >= 0 && nIndex < count && (in = fopen(list[nIndex].f[2], "rb"))) {
		GetField(env, self, "DataDirectory", path, 512);
		strcat(path, strrchr(list[nIndex].f[2], '/'));
		fstat(fileno(in), &from);
		if (stat(path, &to) == 0 && to.st_mtime >= from.st_mtime)
			status = 2;
		else if ((out = fopen(path, "wb"))) {
			while ((n = fread(buf, 1, sizeof buf, in)) > 0)
				fwrite(buf, 1, n, out);
			status = fclose(out) == 0;
		}
		fclose(in);
	}
	return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(I)V"), status);
}
