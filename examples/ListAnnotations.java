/*
 * Command-line tool that retrieves the annotation list from the source in the first argument, then
 * prints each entry's fields tab-separated, followed by the status of downloading its file into
 * the directory in the second argument.
 */
import torlaren.GDACNetAffx.*;

/** Lists and downloads the annotations of a source. */
public class ListAnnotations {
	public static void main(String[] args) {
		GDACNetAffxAnnotationListing listing = new GDACNetAffxAnnotationListing();
		listing.ConnectionIdentifier = args[0];
		listing.DataDirectory = args[1];
		listing.RetrieveAnnotationList();
		// Indexes run from 0 to NumAnnotations minus one, the range GetAnnotation accepts; after a
		// failed retrieval the count is zero, so nothing prints.
		for (long i = 0; i < listing.NumAnnotations; i++) {
			GDACNetAffxAnnotation a = listing.GetAnnotation(i);
			System.out.println(String.join("\t", a.Description, a.AnnotationType, a.FullPathName, a.ArrayType, a.DateStamp) + "\t" + listing.RetrieveAnnotationFile(i));
		}
		listing.ReleaseCOMObject();
	}
}
