// Stand-in for the engine's tornado.irms.util.LicFuncReader, written from the SDK's calls.
package tornado.irms.util;

import java.io.File;

/**
 * The licence reader. The stand-in cannot verify a licence, so the check stays in force:
 * a file that cannot be read gives -1 (open failed), any other file -2 (invalid file),
 * and no licence item is ever answered.
 */
public class LicFuncReader {

	public int SetLicFile(String licensePath) {
		return licensePath == null || !new File(licensePath).canRead() ? -1 : -2;
	}

	public String GetFunction(String key) {
		return null;
	}
}
