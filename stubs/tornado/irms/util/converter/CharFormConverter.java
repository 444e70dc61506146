// Stand-in for the engine's tornado.irms.util.converter.CharFormConverter, written from the SDK's calls.
package tornado.irms.util.converter;

import java.text.Normalizer;

/** Turns full-width forms into half-width (Unicode NFKC); the two table paths are only recorded. */
public class CharFormConverter {
	private String f2hFile = null;
	private String h2fFile = null;

	public void setFormFilePath(String f2hFile, String h2fFile) {
		this.f2hFile = f2hFile;
		this.h2fFile = h2fFile;
	}

	public String Convert(String text) {
		return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFKC);
	}
}
