// Stand-in for the engine's tornado.irms.se.index.IIndexerEvent, written from the SDK's calls.
package tornado.irms.se.index;

/** Receives the progress of an Indexer. */
public interface IIndexerEvent {

	void OnChangeMessage(String strStatus);

	void OnChangeProgress(int nProgress);

	void OnError(String strErrMsg);

	void OnFinish();

	void OnRecordProcessed(int nProcessedItem, String strCurrDocID);
}
