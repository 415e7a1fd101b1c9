/*
 * JUnit tests of an annotation listing backed by a stub source directory, covering index lookup,
 * emptying by release or by a source with no listing, and download statuses.
 */
package torlaren.GDACNetAffx;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Before;
import org.junit.Test;

public class GDACNetAffxAnnotationListingTest {
	GDACNetAffxAnnotationListing listing = new GDACNetAffxAnnotationListing();

	/**
	 * JUnit builds a fresh instance for each test, so every test starts from the newly retrieved
	 * two-entry stub listing.
	 */
	@Before
	public void retrieveList() {
		listing.ConnectionIdentifier = "stubs/netaffx";
		assertTrue(listing.RetrieveAnnotationList());
	}

	@Test
	public void listsAnnotationsByIndex() {
		assertEquals(2, listing.NumAnnotations);
		GDACNetAffxAnnotation a = listing.GetAnnotation(1);
		assertEquals("Transcripts|CSV|stubs/netaffx/B.csv|ArrayB|2016-05-02", String.join("|", a.Description, a.AnnotationType, a.FullPathName, a.ArrayType, a.DateStamp));
		// One past the end and below zero both give null rather than an exception.
		assertNull(listing.GetAnnotation(2));
		assertNull(listing.GetAnnotation(-1));
	}

	@Test
	public void releaseOrSourceWithoutListingLeavesListEmpty() {
		assertTrue(listing.ReleaseCOMObject());
		assertNull(listing.GetAnnotation(0));
		listing.ConnectionIdentifier = "src";
		// Retrieval from this source reports false and resets the count to zero.
		assertFalse(listing.RetrieveAnnotationList());
		assertEquals(0, listing.NumAnnotations);
		assertNull(listing.GetAnnotation(0));
	}

	@Test
	public void downloadsFileOnceIntoDataDirectory() throws Exception {
		listing.DataDirectory = Files.createTempDirectory(null).toString();
		assertEquals("DOWNLOAD_FILE_SUCCESS", listing.RetrieveAnnotationFile(1).toString());
		assertEquals("cluster1,gene2", Files.readAllLines(Paths.get(listing.DataDirectory, "B.csv")).get(1));
		// Downloading the same file a second time reports not updated instead of success.
		assertEquals("DOWNLOAD_FILE_NOT_UPDATED", listing.RetrieveAnnotationFile(1).toString());
		assertEquals("DOWNLOAD_FILE_FAILED", listing.RetrieveAnnotationFile(2).toString());
		// A valid index still fails once the data directory does not exist.
		listing.DataDirectory += "/missing";
		assertEquals("DOWNLOAD_FILE_FAILED", listing.RetrieveAnnotationFile(0).toString());
	}
}
