package torlaren.GDACNetAffx;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class GDACNetAffxAnnotationListingTest {
	GDACNetAffxAnnotationListing listing = new GDACNetAffxAnnotationListing();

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
		assertNull(listing.GetAnnotation(2));
		assertNull(listing.GetAnnotation(-1));
	}

	@Test
	public void sourceWithoutListingLeavesListEmpty() {
		listing.ConnectionIdentifier = "src";
		assertFalse(listing.RetrieveAnnotationList());
		assertEquals(0, listing.NumAnnotations);
		assertNull(listing.GetAnnotation(0));
	}

	@Test
	public void releaseEmptiesList() {
		assertTrue(listing.ReleaseCOMObject());
		assertEquals(0, listing.NumAnnotations);
		assertNull(listing.GetAnnotation(0));
	}
}
