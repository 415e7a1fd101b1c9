/*
 * Native part of GDACNetAffxAnnotationListing: reads the listing served in the folder named by
 * ConnectionIdentifier and keeps it here until ReleaseCOMObject.
 */
#include <jni.h>
