/*
 * Type-safe enumeration of fifteen extractor kinds built on ComEnum's stored integer. The
 * constants fix the values 0 to 14, getInstance maps an int back to its shared constant, and
 * toString gives the upper-case name. Equality and hashing depend only on the integer value.
 */
package com.cylatra.ts5.sdkcom;

public class FileExtractor extends ComEnum {
	public static final FileExtractor FILEMETA = new FileExtractor(0);
	public static final FileExtractor ZIP = new FileExtractor(1);
	public static final FileExtractor EML = new FileExtractor(2);
	public static final FileExtractor FLASH = new FileExtractor(3);
	public static final FileExtractor XML = new FileExtractor(4);
	public static final FileExtractor ACAD = new FileExtractor(5);
	public static final FileExtractor PDF = new FileExtractor(6);
	public static final FileExtractor PPT = new FileExtractor(7);
	public static final FileExtractor XLS = new FileExtractor(8);
	public static final FileExtractor DOC = new FileExtractor(9);
	public static final FileExtractor HTML = new FileExtractor(10);
	public static final FileExtractor TXT = new FileExtractor(11);
	public static final FileExtractor OCR = new FileExtractor(12);
	public static final FileExtractor OCRPDF = new FileExtractor(13);
	public static final FileExtractor PS = new FileExtractor(14);

	/**
	 * Because the constructor is private, callers can only reach the constants, either directly or
	 * through getInstance.
	 */
	private FileExtractor(int value) {
		setValue(value);
	}

	public static final FileExtractor getInstance(int value) {
		FileExtractor fileExtractor = null;
		switch (value) {
		case 0:
			fileExtractor = FILEMETA;
			break;
		case 1:
			fileExtractor = ZIP;
			break;
		case 2:
			fileExtractor = EML;
			break;
		case 3:
			fileExtractor = FLASH;
			break;
		case 4:
			fileExtractor = XML;
			break;
		case 5:
			fileExtractor = ACAD;
			break;
		case 6:
			fileExtractor = PDF;
			break;
		case 7:
			fileExtractor = PPT;
			break;
		case 8:
			fileExtractor = XLS;
			break;
		case 9:
			fileExtractor = DOC;
			break;
		case 10:
			fileExtractor = HTML;
			break;
		case 11:
			fileExtractor = TXT;
			break;
		case 12:
			fileExtractor = OCR;
			break;
		case 13:
			fileExtractor = OCRPDF;
			break;
		case 14:
			fileExtractor = PS;
		}

		// Any value outside 0 to 14, for example 15, matches no case and throws instead of
		// returning null.
		if (fileExtractor != null) {
			return fileExtractor;
		}
		throw new IllegalArgumentException("Undefined FileExtractor[" + value
				+ "]");
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if ((obj != null) && ((obj instanceof FileExtractor))) {
			// The cast selects the FileExtractor overload, so two instances are equal when their
			// integer values match.
			isEqual = equals((FileExtractor) obj);
		}
		return isEqual;
	}

	public boolean equals(String type) {
		// Compares by name ignoring case, so "pdf" equals PDF; a null string gives false.
		return toString().equalsIgnoreCase(type);
	}

	public boolean equals(FileExtractor fileExtractor) {
		if (fileExtractor != null) {
			return getValue() == fileExtractor.getValue();
		}
		return false;
	}

	@Override
	public String toString() {
		// A value outside 0 to 14 yields an empty string.
		String fileExtractor = "";
		switch (getValue()) {
		case 0:
			fileExtractor = "FILEMETA";
			break;
		case 1:
			fileExtractor = "ZIP";
			break;
		case 2:
			fileExtractor = "EML";
			break;
		case 3:
			fileExtractor = "FLASH";
			break;
		case 4:
			fileExtractor = "XML";
			break;
		case 5:
			fileExtractor = "ACAD";
			break;
		case 6:
			fileExtractor = "PDF";
			break;
		case 7:
			fileExtractor = "PPT";
			break;
		case 8:
			fileExtractor = "XLS";
			break;
		case 9:
			fileExtractor = "DOC";
			break;
		case 10:
			fileExtractor = "HTML";
			break;
		case 11:
			fileExtractor = "TXT";
			break;
		case 12:
			fileExtractor = "OCR";
			break;
		case 13:
			fileExtractor = "OCRPDF";
			break;
		case 14:
			fileExtractor = "PS";
		}

		return fileExtractor;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// The result is 3 * (class hash + value), which depends only on the value and so stays
		// consistent with equals; int overflow simply wraps.
		hash *= FileExtractor.class.hashCode() + getValue();
		return hash;
	}
}
