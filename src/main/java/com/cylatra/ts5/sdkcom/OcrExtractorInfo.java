/*
 * Declares string constants only: the property names an OCR extractor setting uses, such as
 * TextLanguage, RecognitionOption or PDFExtraction, and the values each of them accepts, as listed
 * in the Javadoc above each name.
 */
package com.cylatra.ts5.sdkcom;

public class OcrExtractorInfo extends ExtractorInfo{
	/**
     * 設定輸出檔案的編碼方式
     */
	public static final String PROPERTY_OUTPUT_ENCODING 	= "OutputEncoding";

	/**
     * 辨識檔案的文字語系<BR>
     * 其值為下列常數字串<BR>
     * <LI>LANG_CHS：簡體中文</LI>
     * <LI>LANG_CHT：繁體中文</LI>
     * <LI>LANG_ENG：英文</LI>
     * <LI>LANG_JP：日文</LI>
     * <LI>LANG_HAND：手寫</LI>
     */
    public static final String PROPERTY_TEXT_LANGUAGE		= "TextLanguage";

    /**
     * 設定其它辨識的選項<BR>
     * 此為多重設定的選項，其值可為以下值<BR>
     * 或是其中的任意組合<BR>
     * <LI>OPT_DESKEW：校正檔案辨識影像中的斜向字體</LI>
     * <LI>OPT_UPDOWN：辨識檔案影像中翻轉兩百七十度方向的字體</LI>
     * <LI>OPT_COMPLEX_LAYOUT：採用複雜形式辨識，當檔案太過複雜時使用</LI>
     */
	public static final String PROPERTY_RECOGNIZE	= "RecognitionOption";

	/**
     * 設定PDF的處理方式<BR>
     * PROPERTY_PDF_EXTRACTION <BR>
     * PDF_SMART	智慧偵測<BR>
	 * PDF_TEXT 	強制將PDF中的文字或圖形取出處理<BR>
	 * PDF_IMAGE 	將PDF進行光學辨識切割成圖片，再進行處理<BR>
	 * PDF_ALL  	同時將PDF中的文字或圖形取出定及進光學辨識處理<BR>
     */
    public static final String PROPERTY_PDF_EXTRACTION = "PDFExtraction";

    /**
     * 設定抽取引擎的最大時間，如果超過時間沒有回應，則中斷執行
     */
    public static final String PROPERTY_TIMEOUT	= "Timeout";

    /**
     * Values for PROPERTY_TEXT_LANGUAGE, matching the five entries its Javadoc lists.
     */
    public static final String LANG_CHS = "ChineseSimplified";
	public static final String LANG_CHT = "ChineseTraditional";
	public static final String LANG_ENG = "English";
	public static final String LANG_JP = "Japanese";
	public static final String LANG_HAND = "HandWritten";

	/**
	 * Values for PROPERTY_OUTPUT_ENCODING; these six ENCODE_ strings are the only encoding values
	 * the class offers.
	 */
	public static final String ENCODE_GB		= "GB";
	public static final String ENCODE_BIG5		= "BIG5";
	public static final String ENCODE_JIS		= "JIS";
	public static final String ENCODE_SJIS	= "S-JIS";
	public static final String ENCODE_GBK		= "GBK";
	public static final String ENCODE_KSC		= "KSC";

    /**
     * Values for PROPERTY_RECOGNIZE; its Javadoc allows any combination of these three, so one
     * setting may carry more than one of these names.
     */
    public static final String OPT_DESKEW = "Deskew";
    public static final String OPT_UPDOWN = "Updown";
    public static final String OPT_COMPLEX_LAYOUT = "ComplexLayout";

    /**
     * Values for PROPERTY_PDF_EXTRACTION, in the order its Javadoc lists them: smart detection,
     * text only, image only, and both text and image.
     */
    public static final String 	PDF_SMART	= "Smart";
	public static final String 	PDF_TEXT 	= "TextOnly";
	public static final String	PDF_IMAGE 	= "ImageOnly";
	public static final String	PDF_ALL  	= "TextAndImage";

}
