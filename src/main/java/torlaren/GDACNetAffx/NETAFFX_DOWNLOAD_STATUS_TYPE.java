/*
 * Wraps an int code as a status value for annotation downloads, with three shared constants for
 * codes 0, 1 and 2. Equality and toString work on the code, not on object identity.
 */
package torlaren.GDACNetAffx;

public class NETAFFX_DOWNLOAD_STATUS_TYPE {
private final int m_nEnumType;	
	
	/**
	 * The no-argument form takes code 0, the same code as DOWNLOAD_FILE_FAILED.
	 */
	public NETAFFX_DOWNLOAD_STATUS_TYPE() {m_nEnumType = 0;}
	public NETAFFX_DOWNLOAD_STATUS_TYPE(NETAFFX_DOWNLOAD_STATUS_TYPE e) {m_nEnumType = e.m_nEnumType;}
	public NETAFFX_DOWNLOAD_STATUS_TYPE(int nType) {m_nEnumType = nType;}
	
	/**
	 * Reads the code of the given value, so a null argument throws NullPointerException.
	 */
	final static public int getEnumType(NETAFFX_DOWNLOAD_STATUS_TYPE e) {return e.m_nEnumType;}

	/**
	 * Compares codes only, so new NETAFFX_DOWNLOAD_STATUS_TYPE(1) equals DOWNLOAD_FILE_SUCCESS
	 * here.
	 */
	public boolean equals(NETAFFX_DOWNLOAD_STATUS_TYPE e) {return (m_nEnumType == e.m_nEnumType);}
	
	public String toString() {
		// A code outside 0 to 2, such as 5, prints as an empty string.
		if (m_nEnumType == 0) return "DOWNLOAD_FILE_FAILED";
		else if (m_nEnumType == 1) return "DOWNLOAD_FILE_SUCCESS";
		else if (m_nEnumType == 2) return "DOWNLOAD_FILE_NOT_UPDATED";
		else
			return "";
	}
	// Constants used to signal the status of a download
	   final static public NETAFFX_DOWNLOAD_STATUS_TYPE DOWNLOAD_FILE_FAILED = new NETAFFX_DOWNLOAD_STATUS_TYPE(0);
	   final static public NETAFFX_DOWNLOAD_STATUS_TYPE DOWNLOAD_FILE_SUCCESS = new NETAFFX_DOWNLOAD_STATUS_TYPE(1);
	   final static public NETAFFX_DOWNLOAD_STATUS_TYPE DOWNLOAD_FILE_NOT_UPDATED = new NETAFFX_DOWNLOAD_STATUS_TYPE(2);

}
