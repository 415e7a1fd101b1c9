package torlaren.GDACNetAffx;

/**
 * This class declaration information that applies to the 
 * annotation files available to the user through the netaffx db.
  */
	

public class GDACNetAffxAnnotation {
	/** Description of the type of annotation file */
	public	String	Description = "";
	/** Type of annotations */
	public	String 	AnnotationType = "";
	/** Full name of the file, including the path name */
	public String	FullPathName = "";
	/** type of array platform */
	public	String 	ArrayType = "";
	/** Date the annotation file was published/released */
	public	String 	DateStamp = "";
};
