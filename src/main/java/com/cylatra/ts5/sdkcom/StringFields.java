/*
 * Names document string fields by integer codes 101 to 108, each exposed as a single shared
 * constant. toString gives each code its label, and getInstance resolves a constant from a code or
 * from an exact label. getInstance(String) compares labels case-sensitively, while equals(String)
 * ignores case, so "$title" matches TITLE through equals but makes getInstance throw.
 */
package com.cylatra.ts5.sdkcom;

public class StringFields extends Fields {
  
    private static final int FIELD_FILEPATH =101;
 	private static final int FIELD_FILENAME =102;
 	private static final int FIELD_FILEDATE =103;
    private static final int FIELD_FILETYPE =104;
 	private static final int FIELD_CATEGORY =105;
 	private static final int FIELD_AUTHOR =106;
 	private static final int FIELD_TARGETNAME =107;
  	private static final int FIELD_TITLE =108;

    /**
     * Private, so the eight constants below are the only instances made.
     */
    private StringFields(int value) {
        super();
        this.setValue(value);
    }

    /**
     * The codes are compile-time constants, so they are already set when these static fields are
     * built.
     */
    public static final StringFields FILEPATH = new StringFields(FIELD_FILEPATH);
    public static final StringFields FILENAME = new StringFields(FIELD_FILENAME);
    public static final StringFields FILEDATE = new StringFields(FIELD_FILEDATE);
    public static final StringFields FILETYPE = new StringFields(FIELD_FILETYPE);
    public static final StringFields CATEGORY = new StringFields(FIELD_CATEGORY);
    public static final StringFields AUTHOR = new StringFields(FIELD_AUTHOR);
    public static final StringFields TARGETNAME = new StringFields(FIELD_TARGETNAME);
    public static final StringFields TITLE = new StringFields(FIELD_TITLE);


    public static final StringFields getInstance(int value) {
        if (value == FIELD_FILEPATH) {
			return FILEPATH;
		}
		if(value==FIELD_FILENAME)
		{
			return FILENAME;
		}
		if(value==FIELD_FILEDATE)
		{
			return FILEDATE;
		}
		if(value==FIELD_FILETYPE)
		{
			return FILETYPE;
		}
		if(value==FIELD_CATEGORY)
		{
			return CATEGORY;
		}
		if(value==FIELD_AUTHOR)
		{
			return AUTHOR;
		}
		if(value==FIELD_TARGETNAME)
		{
			return TARGETNAME;
		}
		if(value==FIELD_TITLE)
		{
			return TITLE;
		}
        // Any code outside 101 to 108 throws instead of returning null.
        throw new IllegalArgumentException("Undefined StringFields[" + value + "]");
    }
    
    /**
     * Compares with each constant's toString label, so "$TITLE" returns TITLE and a null value
     * reaches the throw.
     */
    public static final StringFields getInstance(String value) {
        if (FILEPATH.toString().equals(value)) {
			return FILEPATH;
		}
		if(FILENAME.toString().equals(value))
		{
			return FILENAME;
		}
		if(FILEDATE.toString().equals(value))
		{
			return FILEDATE;
		}
		if(FILETYPE.toString().equals(value))
		{
			return FILETYPE;
		}
		if(CATEGORY.toString().equals(value))
		{
			return CATEGORY;
		}
		if(AUTHOR.toString().equals(value))
		{
			return AUTHOR;
		}
		if(TARGETNAME.toString().equals(value))
		{
			return TARGETNAME;
		}
        if(TITLE.toString().equals(value))
  		{
  			return TITLE;
  		}
        throw new IllegalArgumentException("Undefined StringFields[" + value + "]");
    }


    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (null != obj) {
            if (obj instanceof StringFields) {
                StringFields compared = (StringFields)obj;
                isEqual = equals(compared);
            }
        }

        return isEqual;
    }

    public boolean equals(StringFields sf) {
        if (null != sf) {
            return (getValue() == sf.getValue());
        }
        return false;
    }
    
    public boolean equals(String sf) {
    	// Case-insensitive, so TITLE.equals("$Title") is true; a null argument gives false.
    	return toString().equalsIgnoreCase(sf);
    }

    public String toString() {
        String stringFields = "";
        switch (getValue()) {
            case FIELD_FILEPATH:
                stringFields = "$FILEPATH";
                break;
            case FIELD_FILENAME:
                stringFields = "$FILENAME";
                break;
            case FIELD_FILEDATE:
                stringFields = "$FILEDATE";
                break;
			case FIELD_FILETYPE:
				stringFields = "$FILETYPE";
				break;
			case FIELD_CATEGORY:
				stringFields = "$CATEGORY";
				break;
			case FIELD_AUTHOR:
				stringFields = "$AUTHOR";
				break;
			case FIELD_TARGETNAME:
				// The only label with a trailing "$" and mixed case; getInstance(String) needs
				// exactly "$TargetName$".
				stringFields = "$TargetName$";
				break;
            case FIELD_TITLE:
                stringFields = "$TITLE";
                break;
        }

        // Returns "" for a value that no case covers.
        return stringFields;
    }

    public int hashCode() {
        int hash = 7;
        hash *= StringFields.class.hashCode() + getValue();
        return hash;
    }
}
