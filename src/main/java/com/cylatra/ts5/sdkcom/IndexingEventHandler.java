/*
 * Callbacks an indexing run reports to: message and progress changes, each processed record,
 * completion and errors.
 */
package com.cylatra.ts5.sdkcom;

public interface IndexingEventHandler {

    public void onChangeMessage(String msg);


    public void onChangeProgress(int progress);


    public void onRecordProcessed(int processedRecords, String path);


    public void onFinish();


    public void onError(String msg);
}
