/*
 * Holds a connection identifier, user name, password, data directory and an annotation count in
 * public fields. It also declares native methods, implemented outside Java, that list the
 * available annotations, return one by index, download the file at an index and release a COM
 * object.
 */
package torlaren.GDACNetAffx;

/**
 * This class declaration information that applies to the 
 * listing of annotation files available to the user through the netaffx db.
  */


public class GDACNetAffxAnnotationListing {
	/**
	 * Each connection setting starts as an empty string rather than null, so reading it before it
	 * is set gives "".
	 */
	public String	ConnectionIdentifier = "";
	public String	UserName = "";
	public String	Password = "";
	public String	DataDirectory = "";
	/** total number of annotations retrieved for this source*/
	public long	NumAnnotations = 0;

	static {
		System.loadLibrary("GDACNetAffx");
	}
	
	//  Retrieves the list of available annotations.
	   public native boolean RetrieveAnnotationList();

	//  Returns 'nth' GDACNetAffxAnnotation in array of retrieved annotations
	//   given by parameter nIndex
	   /** retrieve the specified annotation structure from the GDACNetAffxAnnotationListing structure */
	   native public GDACNetAffxAnnotation GetAnnotation(long	nIndex);

	
	   /** Downloads the specified annotation file in the Annotation Listing
	    *  to the data directory and returns the download status. */
	   native public NETAFFX_DOWNLOAD_STATUS_TYPE RetrieveAnnotationFile(long	nIndex);

	   /** Release all the memory associated with the COM object */
	   native public boolean	ReleaseCOMObject();



}
