import com.cylatra.ts5.sdkcom.IndexDb;
import com.cylatra.ts5.sdkcom.IndexDbManager;
import com.cylatra.ts5.sdkcom.ResultList;
import com.cylatra.ts5.sdkcom.Ts5Core;

/**
 * Opens the SDK on the sample settings, shows the licence status and the index databases,
 * tries to build the sample index and searches it. Run it from the project root (see README.md).
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Ts5Core core = new Ts5Core("example/ts5.ini");
		System.out.println("Licence status: " + core.getSearchConfigManager().getLicenseStatus().getValue() + " (0 is LICENSE_PASS, -1 LICENSE_OPEN_FAILED, -2 LICENSE_INVAILD_FILE)");

		IndexDbManager manager = core.getIndexDbManager();
		System.out.println("Index databases: " + manager.list().listKey().toString(", "));

		IndexDb docs = manager.getDb("Docs");
		System.out.println("makeIndex: " + docs.makeIndex(false) + " " + docs.getErrorMessage());

		ResultList result = core.getSearchService().search("tornado", 0, 10);
		System.out.println("Hits for \"tornado\": " + result.getSize());
	}
}
