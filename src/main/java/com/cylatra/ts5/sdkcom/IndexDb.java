/*
 * Wraps one named index database described by an IndexDbInfo and drives the native search engine
 * classes against it: building, incrementally updating and merging the full-text index, reading
 * documents and counts, and keeping per-document live-data fields, remarks, hot-document
 * statistics and access permissions. Engine-backed operations open their own Indexer, Searcher,
 * LiveData, SearcherRemarker or AuthBuilder from the configuration path and database name, and
 * close or terminate it before returning. Many failures are reported as a false or null result
 * plus text left in the shared errorMessage field, which many methods reset on entry, so
 * getErrorMessage must be read right after the call it explains. Index state is inferred only from
 * which FTSearch folders and underscore marker files exist under the configured IndexDir. The
 * build and merge paths record size, time and duration into an IndexDB.Info file that the
 * getIndexing accessors read back.
 */
package com.cylatra.ts5.sdkcom;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tornado.irms.auth.AuthBuilder;
import tornado.irms.dvl.modifylist.DSModifiedList;
import tornado.irms.se.index.IIndexerEvent;
import tornado.irms.se.index.Indexer;
import tornado.irms.se.livedata.LiveData;
import tornado.irms.se.livedata.LiveDataKeyStore;
import tornado.irms.se.livedata.SearcherRemarker;
import tornado.irms.se.ms.MetaStore;
import tornado.irms.se.search.Searcher;
import tornado.irms.util.LicFuncReader;

/**
 * The constructor is protected, so instances come from this package or subclasses; the only
 * per-instance state that changes after construction is errorMessage.
 */
public class IndexDb {

	private IndexDbInfo info = null;
	/**
	 * Text of the last failure. Methods reset it either to null or to an empty string before
	 * working, so its meaning depends on which method ran last.
	 */
	private String errorMessage = null;
	/**
	 * Names of the live-data fields that makeIndex creates when they are missing and that the
	 * on-top and hits-rate methods read and write.
	 */
	private static final String LIVEDATA_ONTOP = "OnTop";
	private static final String LIVEDATA_REMARK = "Remark";
	private static final String LIVEDATA_HITSRATE = "HitsRate";
	/**
	 * Static, so it is shared by every IndexDb; it serialises opening and writing the LiveData
	 * store in setLiveData and getDocumentHitsRate across all instances.
	 */
	private static final Object LOCK = new Object();

	/**
	 * Forwards each engine indexing callback one-to-one to the SDK IndexingEventHandler. It is
	 * registered only when makeIndex or mergeIndex receives a non-null handler.
	 */
	private class IndexerEventAdapter implements IIndexerEvent {

		private IndexingEventHandler eventHandler;

		public IndexerEventAdapter(IndexingEventHandler eventHandler) {
			this.eventHandler = eventHandler;
		}

		/*
		 * (非 Java 文件)
		 * 
		 * @see tornado.irms.se.index.IIndexerEvent#OnChangeMessage(java.lang.String)
		 */
		@Override
		public void OnChangeMessage(String strStatus) {
			eventHandler.onChangeMessage(strStatus);
		}

		/*
		 * (非 Java 文件)
		 * 
		 * @see tornado.irms.se.index.IIndexerEvent#OnChangeProgress(int)
		 */
		@Override
		public void OnChangeProgress(int nProgress) {
			eventHandler.onChangeProgress(nProgress);
		}

		/*
		 * (非 Java 文件)
		 * 
		 * @see tornado.irms.se.index.IIndexerEvent#OnError(java.lang.String)
		 */
		@Override
		public void OnError(String strErrMsg) {
			eventHandler.onError(strErrMsg);
		}

		/*
		 * (非 Java 文件)
		 * 
		 * @see tornado.irms.se.index.IIndexerEvent#OnFinish()
		 */
		@Override
		public void OnFinish() {
			eventHandler.onFinish();
		}

		/*
		 * (非 Java 文件)
		 * 
		 * @see tornado.irms.se.index.IIndexerEvent#OnRecordProcessed(int, java.lang.String)
		 */
		@Override
		public void OnRecordProcessed(int nProcessedItem, String strCurrDocID) {
			eventHandler.onRecordProcessed(nProcessedItem, strCurrDocID);
		}

	}

	protected IndexDb(IndexDbInfo info) {

		this.info = info;

	}

	public IndexDbInfo getInfo() throws Exception {
		return this.info;
	}

	/**
	 * Opens a Searcher on the configuration path just long enough to get this database's MetaStore
	 * and wraps it in a new Document. Returns null with errorMessage set when the searcher fails
	 * to initialize or no meta store exists.
	 */
	public Document getDocument(String docKey) throws Exception {

		Document document = null;

		errorMessage = null;

		Searcher searcher = new Searcher();

		if (searcher.Initialize(this.info.getConfiguration().getPath())) {

			MetaStore metaStore = searcher.OpenMetaStore(this.info.getName());

			if (metaStore != null) {

				document = new Document(this.getInfo(), docKey, metaStore);

			} else {
				errorMessage = "IndexDb is not created.";
			}

			// The searcher is terminated on both the found and not-found paths, but not when
			// Initialize fails.
			searcher.Terminate();

		} else {
			errorMessage = "Fail to init Searcher: " + searcher.GetErrorMessage();
		}

		return document;

	}

	/**
	 * Checks the folders in a fixed priority order: a pending FTSearchNew first, then FTSearch2
	 * with its marker, then FTSearch1 with its marker, then a bare FTSearch with neither marker.
	 * Example: IndexDir holding FTSearch1 and _.FTSearch1 gives NORMAL; holding only an FTSearch1
	 * folder gives REBUILD; an empty IndexDir gives DEFAULT. It does not touch errorMessage.
	 */
	public IndexDbStatus getStatus() throws Exception {

		// Info or Configuration not available
		IndexDbStatus status = IndexDbStatus.INDEXDB_STATUS_UNKNOWN;

		if ((this.info != null) && (this.info.getConfiguration() != null)) {

			// Get Indexing Path
			String indexDir = this.info.getConfiguration().getValue("DB-" + this.info.getName(), "IndexDir");
			File indexDirFolder = new File(indexDir);

			if (indexDirFolder.exists()) {

				File newFolder = new File(indexDirFolder + File.separator + "FTSearchNew");

				if (newFolder.exists()) {

					// The completion marker sits inside FTSearchNew, while the _.Indexing marker
					// checked below sits in IndexDir itself.
					File completeFile = new File(newFolder + File.separator + "_.idxCompleted");

					if (completeFile.exists()) {
						// Indexing DB Rebuilding Complete, but Not Switch
						return IndexDbStatus.INDEXDB_STATUS_SWITCH;
					}

					File indexingFile = new File(indexDir + File.separator + "_.Indexing");

					if (indexingFile.exists()) {
						// Indexing DB is Rebuilding
						return IndexDbStatus.INDEXDB_STATUS_INDEXING;
					}

					// Have FTSearchNew Folder, but no _.idxCompleted or Indexing
					return IndexDbStatus.INDEXDB_STATUS_REBUILD;

				}

				File search2Folder = new File(indexDir + File.separator + "FTSearch2");
				File search2File = new File(indexDir + File.separator + "_.FTSearch2");

				if (search2Folder.exists() && search2File.exists()) {
					// Indexing DB Normal
					return IndexDbStatus.INDEXDB_STATUS_NORMAL;
				}

				File search1Folder = new File(indexDir + File.separator + "FTSearch1");
				File search1File = new File(indexDir + File.separator + "_.FTSearch1");

				if (search1Folder.exists() && search1File.exists()) {
					// Indexing DB Normal
					return IndexDbStatus.INDEXDB_STATUS_NORMAL;
				}

				File searchFolder = new File(indexDir + File.separator + "FTSearch");

				// A plain FTSearch folder counts as normal only when neither numbered marker file
				// exists.
				if (searchFolder.exists() && (!search1File.exists()) && (!search2File.exists())) {
					// Indexing DB Normal
					return IndexDbStatus.INDEXDB_STATUS_NORMAL;
				}

				if ((!search1Folder.exists()) && (!search2Folder.exists())) {
					// Indexing DB Exist, but have no FTSearch1 or FTSearch2 Folder
					return IndexDbStatus.INDEXDB_STATUS_DEFAULT;
				}

				// FTSearch1 or FTSearch2 Folder exists without its marker file
				return IndexDbStatus.INDEXDB_STATUS_REBUILD;

			} else {
				// Indexing DB Not Exist Path
				status = IndexDbStatus.INDEXDB_STATUS_DEFAULT;
			}
		}

		return status;

	}

	/**
	 * Builds without progress callbacks.
	 */
	public boolean makeIndex(boolean isIncremental) throws Exception {
		return makeIndex(isIncremental, null);
	}

	/**
	 * Runs four stages in order: license check, making sure IndexDir exists and is writable,
	 * running the Indexer (full or incremental), then ensuring the three live-data fields exist
	 * and writing statistics. Each stage runs only if the ones before it left errorMessage null.
	 * Success is reported when no error text was recorded. A failure while writing statistics
	 * after a good build still returns true, with the exception text left in errorMessage.
	 */
	public boolean makeIndex(boolean isIncremental, IndexingEventHandler eventHandler) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		Configuration config = this.info.getConfiguration();

		if (config != null) {

			// The license file path is read from the System section and checked by checkLicense
			// before any folder is touched.
			String licenseFilePath = config.getValue("System", "LicenseFile");

			if (checkLicense(licenseFilePath)) {

				// Taken before indexing, so the recorded IndexTime covers the build, the live-data
				// setup and the folder choice.
				Date startDate = new Date();

				String indexDir = config.getValue("DB-" + this.info.getName(), "IndexDir");

				if ((indexDir != null) && (!"".equals(indexDir))) {

					File indexDirFolder = new File(indexDir);

					if (!indexDirFolder.exists()) {
						// mkdir creates only the last path level. If a parent is missing, the
						// folder stays absent, canWrite is false and the call ends with "Fail to
						// create path.".
						indexDirFolder.mkdir();
					}

					if (indexDirFolder.canWrite()) {

						if (!indexDir.endsWith(File.separator)) {
							// A trailing separator is needed because the statistics file path
							// below is built by plain concatenation.
							indexDir = indexDir + File.separator;
						}

						// Make Index
						Indexer indexer = null;

						if (this.errorMessage == null) {

							try {

								indexer = new Indexer();

								if (eventHandler != null) {
									IndexerEventAdapter indexerEventAdapter = new IndexerEventAdapter(eventHandler);
									indexer.SetEventObject(indexerEventAdapter);
								}

								if (indexer.Initialize(config.getPath(), this.info.getName())) {

									// CategoryIndex "Yes" forces option 6 on and "No" forces it
									// off, both ignoring case. Any other value turns it on only
									// when refiners are defined; otherwise the option is left at
									// the Indexer's own setting.
									String categoryIndex = (String) info.getInfo("CategoryIndex");

									// Option 6: category index
									if ((categoryIndex != null) && (categoryIndex.equalsIgnoreCase("Yes"))) {
										indexer.SetOption(6, 1);
									} else if ((categoryIndex != null) && (categoryIndex.equalsIgnoreCase("No"))) {
										indexer.SetOption(6, 0);
									} else if (info.listRefiner().size() > 0) {
										indexer.SetOption(6, 1);
									}

									if (isIncremental) {

										String section = "DB-" + this.info.getName();
										// Upper-casing both sides makes the composer match
										// case-insensitive. indexOf also matches inside a list, so
										// a value such as "FILE,DATABASE" enables the database
										// entry.
										String composers = config.getValue(section, "Composers").toUpperCase();

										DSModifiedList modifiedList = new DSModifiedList();

										if (composers.indexOf(Composer.DATABASE.toString().toUpperCase()) != -1) {
											// composer=database
											modifiedList.Add("ComposerMaintainModList %%%", 1);
										}

										if (!indexer.MakeIndex(modifiedList)) {
											this.errorMessage = "Fail to make inc index [" + indexer.GetErrorMessage() + "]";
										}

									} else {

										// Passing null rather than a modified list requests a full
										// build.
										if (!indexer.MakeIndex(null)) {
											this.errorMessage = "Fail to make index [" + indexer.GetErrorMessage() + "]";
										}

									}

								} else {
									this.errorMessage = "Fail to init indexer [" + indexer.GetErrorMessage() + "]";
								}

							} catch (Exception e) {

								throw e;

							} finally {

								// Terminate runs in finally, so the indexer is released on
								// failure, success or exception.
								if (indexer != null) {
									indexer.Terminate();
									indexer = null;
								}
							}
						}

						// Init LiveData

						if (this.errorMessage == null) {

							// Live-data setup runs only after the index build left no error.
							LiveData liveData = null;

							try {

								liveData = new LiveData();

								if (!liveData.InitializeEx(config.getPath(), this.info.getName())) {

									this.errorMessage = "IndexDb.InitLiveData, Error: " + liveData.GetErrorMessage();

								} else {

									// Fields are created in the order OnTop, Remark, HitsRate. The
									// first failed creation stops the later ones, and fields that
									// already exist are not recreated.
									boolean isEnable = true;

									// OnTop
									if (!liveData.CheckFieldExisted(LIVEDATA_ONTOP)) {
										isEnable = liveData.CreateField(LIVEDATA_ONTOP, 3);
									}
									// Remark
									if (isEnable && (!liveData.CheckFieldExisted(LIVEDATA_REMARK))) {
										isEnable = liveData.CreateField(LIVEDATA_REMARK, 1);
									}

									if (isEnable && (!liveData.CheckFieldExisted(LIVEDATA_HITSRATE))) {
										isEnable = liveData.CreateField(LIVEDATA_HITSRATE, 5);
									}

									if (!isEnable) {
										this.errorMessage = "IndexDb.InitLiveData, Error: " + liveData.GetErrorMessage();
									}

								}

							} catch (Exception e) {
								throw e;
							} finally {
								if (liveData != null) {
									// Closed in finally whether setup succeeded or threw.
									liveData.Close();
								}
							}

							// Record Indexing Status
							File searchFile = new File(indexDirFolder + File.separator + "FTSearchNew");
							if (!searchFile.exists()) {

								searchFile = new File(indexDirFolder + File.separator + "FTSearch");

								File searchFile1 = new File(indexDirFolder + File.separator + "FTSearch1");
								File searchFile2 = new File(indexDirFolder + File.separator + "FTSearch2");

								if (searchFile.exists() && searchFile1.exists()) {
									// Compare files modifily time
									if (searchFile.lastModified() < searchFile1.lastModified()) {
										searchFile = searchFile1;
									}
								} else if (searchFile1.exists()) {
									// Use fts1;
									searchFile = searchFile1;
								} else if (!searchFile.exists()) {
									// No search folder, use Indexing Path
									searchFile = indexDirFolder;
								}

								if (searchFile2.exists()) {
									// Compare files modifily time
									if (searchFile.lastModified() < searchFile2.lastModified()) {
										searchFile = searchFile2;
									}
								}
							}

							try {

								Date endDate = new Date();

								String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(endDate);

								// Duration is in seconds with at most five decimals and no
								// trailing zeros: 12345 ms becomes "12.345" and 2000 ms becomes
								// "2".
								String indexTime = new DecimalFormat("0.#####").format((endDate.getTime() - startDate.getTime()) / 1000.0);

								String folderSize = String.valueOf(getFolderSize(searchFile));

								Configuration infoConfig = new Configuration();

								// indexDir already ends in a separator, so /data/idx/ and News
								// give /data/idx/NewsIndexDB.Info, the same file getIndexingInfo
								// reads. Values are written only when load reports success.
								if (infoConfig.load(indexDir + this.info.getName() + "IndexDB.Info", true)) {
									infoConfig.setValue("Indexing", "Size", folderSize);
									infoConfig.setValue("Indexing", "Time", time);
									infoConfig.setValue("Indexing", "IndexTime", indexTime);
									infoConfig.save();
								}

							} catch (Exception e) {
								// After a clean build, a statistics failure keeps the result true
								// but stores the exception text. After an earlier failure, the
								// text is appended with no separator.
								if (this.errorMessage == null) {
									this.errorMessage = e.getMessage();
									isSuccess = true;
								} else {
									this.errorMessage = this.errorMessage + e.getMessage();
								}
							}

						}

					} else {
						this.errorMessage = "Fail to create path.";
					}

				} else {
					this.errorMessage = "Invalid IndexDb Path.";
				}

			} else {
				this.errorMessage = "Please check license.";
			}

		} else {
			this.errorMessage = "DbInfo is Nothing.";
		}

		if (this.errorMessage == null) {
			isSuccess = true;
		}

		return isSuccess;

	}

	public boolean makeEnlpIndex(boolean isIncremental) throws Exception {

		boolean isSuccess = false;

		return isSuccess;

	}

	/**
	 * The no-argument form always asks for an incremental build.
	 */
	public boolean makeIndex() throws Exception {
		return makeIndex(true);
	}

	/**
	 * Merges the named indexes into this database through Indexer.MergeIndex. It first requires a
	 * non-empty list, NORMAL status for this database and every listed one, a configuration and a
	 * valid license. Every pre-check failure, including the IllegalArgumentException for an empty
	 * list, reaches the caller wrapped in an IOException. Statistics are then written as in
	 * makeIndex, and their failures only extend errorMessage without changing the result.
	 */
	public boolean mergeIndex(List<IndexDb> indexDbList, IndexingEventHandler eventHandler) throws IllegalArgumentException, IOException {

		boolean isSuccess = false;

		// Reset to an empty string, so a successful merge leaves "" rather than null.
		this.errorMessage = "";

		String dbName;

		try {

			// A null list fails here with a NullPointerException, which the catch below wraps in
			// the same way.
			if (indexDbList.size() < 1) {
				this.errorMessage = "Do not have any indexDb to merge.";
				throw new IllegalArgumentException(this.errorMessage);
			}

			if (!IndexDbStatus.INDEXDB_STATUS_NORMAL.equals(this.getStatus())) {
				this.errorMessage = "Status of indexDb [" + this.getInfo().getName() + "] is " + this.getStatus() + " not " + IndexDbStatus.INDEXDB_STATUS_NORMAL;
				throw new IOException(this.errorMessage);
			}

			for (IndexDb indexDb : indexDbList) {
				if (!IndexDbStatus.INDEXDB_STATUS_NORMAL.equals(indexDb.getStatus())) {
					this.errorMessage = "Status of indexDb [" + indexDb.getInfo().getName() + "] is " + indexDb.getStatus() + " not " + IndexDbStatus.INDEXDB_STATUS_NORMAL;
					throw new IOException(this.errorMessage);
				}
			}

			Configuration config = this.info.getConfiguration();

			if (config == null) {
				this.errorMessage = "Failed to get configuration.";
				throw new IOException(this.errorMessage);
			}

			String licenseFilePath = config.getValue("System", "LicenseFile");

			if (!checkLicense(licenseFilePath)) {
				this.errorMessage = "Invalid license. Please check license.";
				throw new IOException(this.errorMessage);
			}

			dbName = this.info.getName();

		} catch (Exception e) {
			// Overwrites the message with the exception text, which for the checks above is the
			// same text just set.
			this.errorMessage = e.getMessage();
			throw new IOException(e);
		}

		Date startDate = new Date();

		Indexer indexer = new Indexer();

		try {

			// Unlike makeIndex, the event adapter is attached only after Initialize succeeds.
			if (!indexer.Initialize(this.getInfo().getConfiguration().getPath(), dbName)) {
				this.errorMessage = "Failed to initialize indexer. Error: " + indexer.GetErrorMessage();
				throw new IOException(this.errorMessage);
			}

			if (eventHandler != null) {
				IndexerEventAdapter indexerEventAdapter = new IndexerEventAdapter(eventHandler);
				indexer.SetEventObject(indexerEventAdapter);
			}

			StringBuilder dbList = new StringBuilder();

			for (IndexDb indexDb : indexDbList) {
				dbList.append(indexDb.getInfo().getName()).append(",");
			}

			// Names are joined with trailing commas and the last one is cut off, so databases A
			// and B give "A,B". The list is known to be non-empty here.
			if (!indexer.MergeIndex(dbList.substring(0, dbList.length() - 1))) {
				this.errorMessage = "Failed to merge index. Error: " + indexer.GetErrorMessage();
				throw new IOException(this.errorMessage);
			}

			isSuccess = true;

		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			// The indexer is terminated in finally even when the merge throws.
			indexer.Terminate();
		}

		// Record Indexing Status
		try {

			File indexDirFolder = new File(this.info.getConfiguration().getValue("DB-" + dbName, "IndexDir"));

			File searchFile = new File(indexDirFolder + File.separator + "FTSearchNew");
			if (!searchFile.exists()) {

				searchFile = new File(indexDirFolder + File.separator + "FTSearch");

				File searchFile1 = new File(indexDirFolder + File.separator + "FTSearch1");
				File searchFile2 = new File(indexDirFolder + File.separator + "FTSearch2");

				if (searchFile.exists() && searchFile1.exists()) {
					// Compare files modifily time
					if (searchFile.lastModified() < searchFile1.lastModified()) {
						searchFile = searchFile1;
					}
				} else if (searchFile1.exists()) {
					// Use fts1;
					searchFile = searchFile1;
				} else if (!searchFile.exists()) {
					// No search folder, use Indexing Path
					searchFile = indexDirFolder;
				}

				if (searchFile2.exists()) {
					// Compare files modifily time
					if (searchFile.lastModified() < searchFile2.lastModified()) {
						searchFile = searchFile2;
					}
				}

			}

			try {

				Date endDate = new Date();

				String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(endDate);

				String indexTime = new DecimalFormat("0.#####").format((endDate.getTime() - startDate.getTime()) / 1000.0);

				String folderSize = String.valueOf(getFolderSize(searchFile));

				Configuration infoConfig = new Configuration();

				// Here the separator is added explicitly because the configured IndexDir may lack
				// a trailing one; the file name matches the one makeIndex writes.
				if (infoConfig.load(indexDirFolder.getPath() + File.separator + dbName + "IndexDB.Info", true)) {
					infoConfig.setValue("Indexing", "Size", folderSize);
					infoConfig.setValue("Indexing", "Time", time);
					infoConfig.setValue("Indexing", "IndexTime", indexTime);
					infoConfig.save();
				}

			} catch (Exception e) {
				// Appended to whatever the merge left (an empty string on success), so the
				// returned result is not changed.
				this.errorMessage = this.errorMessage + e.getMessage();
			}

		} catch (Exception e) {
			this.errorMessage = this.errorMessage + e.getMessage();
		}

		return isSuccess;

	}

	/**
	 * Sums file lengths depth-first through every subfolder; a folder contributes only through the
	 * files it contains.
	 */
	private long getFolderSize(File file) {

		File[] files = file.listFiles();
		long fileSize = 0;

		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				fileSize = fileSize + files[i].length();
			} else {
				fileSize = fileSize + getFolderSize(files[i]);
			}
		}

		return fileSize;

	}

	/**
	 * Requires NORMAL status and throws IOException otherwise. Chooses Authority.TND under
	 * FTSearch1 when _.FTSearch1 exists, else under FTSearch2 when _.FTSearch2 exists, else under
	 * FTSearch. Any builder passed in is terminated and a new one is returned. On init failure the
	 * returned builder is already terminated and errorMessage is set, so callers test errorMessage
	 * before using it.
	 */
	private AuthBuilder createAuth(AuthBuilder authBuilder) throws Exception {

		this.errorMessage = null;

		final IndexDbStatus currentStatus = this.getStatus();

		if (!IndexDbStatus.INDEXDB_STATUS_NORMAL.equals(currentStatus)) {
			this.errorMessage = "Current IndexDbStatus is " + currentStatus + ". Not " + IndexDbStatus.INDEXDB_STATUS_NORMAL + ".";
			throw new IOException(this.errorMessage);
		}

		final String indexDirPath = this.getInfo().getConfiguration().getValue("DB-" + this.info.getName(), "IndexDir");

		StringBuilder authDbPath = new StringBuilder(indexDirPath);
		// Adds a separator only when the configured path does not already end with one.
		if (authDbPath.lastIndexOf(File.separator) != (authDbPath.length() - 1)) {
			authDbPath.append(File.separator);
		}

		File file = new File(authDbPath.toString() + File.separator + "_.FTSearch1");
		if (file.exists()) {
			authDbPath.append(File.separator).append("FTSearch1").append(File.separator).append("Authority.TND");
		} else {
			file = new File(authDbPath.toString() + File.separator + "_.FTSearch2");
			if (file.exists()) {
				authDbPath.append(File.separator).append("FTSearch2").append(File.separator).append("Authority.TND");
			} else {
				authDbPath.append(File.separator).append("FTSearch").append(File.separator).append("Authority.TND");
			}
		}

		if (authBuilder != null) {
			authBuilder.Terminate();
		}

		authBuilder = new AuthBuilder();

		if (!authBuilder.Initialize(authDbPath.toString(), 2)) {
			this.errorMessage = "IndexDb.CreatAuth, Error: Fail to init Authority DB.";
			authBuilder.Terminate();
		}

		return authBuilder;
	}

	/**
	 * Valid only when the license file loads (a non-negative SetLicFile result) and its
	 * ProductInfo/Version entry equals the expected product string, ignoring case; any other
	 * outcome is false.
	 */
	private boolean checkLicense(String licensePath) {

		boolean isValidate = false;

		LicFuncReader licenseReader = new LicFuncReader();

		if (licenseReader.SetLicFile(licensePath) >= 0) {

			String version = licenseReader.GetFunction("ProductInfo/Version");

			if ("Tornado Search 5.1 SDK".equalsIgnoreCase(version)) {
				isValidate = true;
			}
		}

		return isValidate;

	}

	/**
	 * Writes 1 into the OnTop field; cancelOnTop writes 0, and both go through setLiveData.
	 */
	public boolean setOnTop(String docKey) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = this.setLiveData(docKey, LIVEDATA_ONTOP, 3, 1);

		if (this.errorMessage == null) {
			isSuccess = true;
		}

		return isSuccess;

	}

	public boolean cancelOnTop(String docKey) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = this.setLiveData(docKey, LIVEDATA_ONTOP, 3, 0);

		if (this.errorMessage == null) {
			isSuccess = true;
		}

		return isSuccess;

	}

	/**
	 * Throws IOException when the store cannot be opened or the OnTop field does not exist. It
	 * opens LiveData without taking LOCK.
	 */
	public boolean isOnTop(String docKey) throws Exception {

		boolean isSuccess = false;

		LiveData topManager = new LiveData();

		try {

			if (!topManager.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {
				throw new IOException(topManager.GetErrorMessage());
			}

			if (!topManager.CheckFieldExisted(LIVEDATA_ONTOP)) {
				throw new IOException(topManager.GetErrorMessage());
			}

			// Any stored value other than the text "0" counts as on top, so a cancelled document
			// reads false.
			isSuccess = !(topManager.GetLiveData(LIVEDATA_ONTOP, docKey).equals("0"));

		} finally {

			topManager.Close();

		}

		return isSuccess;

	}

	/**
	 * Lists every key in the OnTop key store and keeps those whose value is not "0", so cancelled
	 * documents are left out.
	 */
	public StringList getOnTopList() throws Exception {

		StringList result = new StringList();

		LiveData topManager = new LiveData();

		try {

			if (!topManager.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {
				throw new IOException(topManager.GetErrorMessage());
			}

			if (!topManager.CheckFieldExisted(LIVEDATA_ONTOP)) {
				throw new IOException(topManager.GetErrorMessage());
			}

			LiveDataKeyStore onTopStore = topManager.GetKeyStore(LIVEDATA_ONTOP);

			if (onTopStore == null) {
				throw new IOException(topManager.GetErrorMessage());
			}

			// All records are fetched in one call from index 0 to the store's record count. A
			// failed fetch returns an empty list without an error.
			if (onTopStore.FetchRecord(0, onTopStore.GetRecordNum())) {
				for (int i = 0; i < onTopStore.GetFetchedRecordNum(); i++) {
					if (!topManager.GetLiveData(LIVEDATA_ONTOP, onTopStore.GetFetchedKey(i)).equals("0")) {
						result.add(onTopStore.GetFetchedKey(i));
					}
				}
			}

		} finally {

			topManager.Close();

		}

		return result;

	}

	/**
	 * Sets a remark on the document through SearcherRemarker. errorMessage starts as "", so
	 * success leaves it empty rather than null.
	 */
	public boolean remarkDocument(String docKey) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = "";

		if ((this.info == null) || (this.info.getConfiguration() == null)) {

			this.errorMessage = "IndexDb may not initialize.";

		} else {

			try {

				SearcherRemarker searcherRemarker = new SearcherRemarker();

				try {

					if (searcherRemarker.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {

						if (searcherRemarker.SetRemark(docKey)) {

							isSuccess = true;

						} else {

							this.errorMessage = "SearcherRemarker.SetRemark, Error: " + searcherRemarker.GetErrorMessage();

						}

					} else {
						this.errorMessage = "SearcherRemarker.Initialize, Error: " + searcherRemarker.GetErrorMessage();
					}

				} finally {

					// The remarker is closed in finally whether SetRemark succeeded or threw.
					searcherRemarker.Close();

				}

			} catch (Exception e) {

				throw e;

			}

		}

		return isSuccess;

	}

	/**
	 * Removes the document's remark. It returns false without a message when info or its
	 * configuration is missing.
	 */
	public boolean recoverDocument(String docKey) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if ((this.info != null) && (this.info.getConfiguration() != null)) {

			SearcherRemarker remarker = null;

			try {

				remarker = new SearcherRemarker();

				if (remarker.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {

					if (!remarker.RemoveRemark(docKey)) {

						this.errorMessage = "IndexDb.recoverDocument, Error: " + remarker.GetErrorMessage();

					}

				} else {
					this.errorMessage = "IndexDb.InitTable, Error: " + remarker.GetErrorMessage();
				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (remarker != null) {
					remarker.Close();
				}

			}

			if (this.errorMessage == null) {
				isSuccess = true;
			}

		}

		return isSuccess;

	}

	/**
	 * A false result means either not remarked or a failure; a non-empty errorMessage tells the
	 * two apart.
	 */
	public boolean isRemark(String docKey) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = "";

		if ((this.info == null) || (this.info.getConfiguration() == null)) {

			this.errorMessage = "IndexDb may not initialize.";

		} else {

			try {

				SearcherRemarker searcherRemarker = new SearcherRemarker();

				try {

					if (searcherRemarker.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {

						isSuccess = searcherRemarker.IsRemarked(docKey);

					} else {
						this.errorMessage = "SearcherRemarker.Initialize, Error: " + searcherRemarker.GetErrorMessage();
					}

				} finally {

					searcherRemarker.Close();

				}

			} catch (Exception e) {
				throw e;
			}

		}

		return isSuccess;

	}

	/**
	 * Returns every key in the remark key store without checking values, unlike getOnTopList.
	 */
	public StringList getRemarkList() throws Exception {

		StringList result = new StringList();

		SearcherRemarker searcherRemarker = new SearcherRemarker();

		try {

			if (!searcherRemarker.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {
				throw new IOException(searcherRemarker.GetErrorMessage());
			}

			LiveDataKeyStore remarkStore = searcherRemarker.GetKeyStore();

			if (remarkStore == null) {
				throw new IOException(searcherRemarker.GetErrorMessage());
			}

			if (remarkStore.FetchRecord(0, remarkStore.GetRecordNum())) {
				for (int i = 0; i < remarkStore.GetFetchedRecordNum(); i++) {
					result.add(remarkStore.GetFetchedKey(i));
				}
			}

		} finally {

			searcherRemarker.Close();

		}

		return result;

	}

	/**
	 * Returns null on success or the error text. Under LOCK it opens the store, creates the field
	 * with the given type if missing or else requires the existing type to match, then runs
	 * PrepareWriting, SetLiveData and Flush. CommitWrited and Close run in the finally after LOCK
	 * is released.
	 */
	private String setLiveData(String docKey, String fieldName, int fieldType, long fieldValue) throws Exception {

		String msg = null;

		// A null or empty key is rejected before the store is opened.
		if ((docKey != null) && (!"".equals(docKey))) {

			LiveData liveData = null;

			boolean isPrepareWriting = false;

			try {

				liveData = new LiveData();

				synchronized (LOCK) {

					if (liveData.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {

						if (!liveData.CheckFieldExisted(fieldName)) {

							if (!liveData.CreateField(fieldName, fieldType)) {

								msg = "LiveData.CreateField, Error: " + liveData.GetErrorMessage();

							}

						} else if (liveData.GetFieldType(fieldName) == fieldType) {

							// it is ok
						} else {

							msg = "LiveData.GetFieldType does not match!(" + liveData.GetFieldType(fieldName) + "!=" + fieldType + ")";

						}

						if (msg == null) {

							if (liveData.PrepareWriting(fieldName)) {

								isPrepareWriting = true;

								// The value is stored as its decimal text, so -1 becomes "-1".
								if (liveData.SetLiveData(fieldName, docKey, String.valueOf(fieldValue))) {

									if (!liveData.Flush(fieldName)) {
										msg = "LiveData.Flush, Error: " + liveData.GetErrorMessage();
									}

								} else {
									msg = "LiveData.SetLiveData, Error: " + liveData.GetErrorMessage();
								}

							} else {
								msg = "LiveData.PrepareWriting, Error: " + liveData.GetErrorMessage();
							}

						}

					} else {
						msg = "LiveData.Initialize, Error: " + liveData.GetErrorMessage();
					}

				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (liveData != null) {

					// CommitWrited runs whenever PrepareWriting succeeded, even after a failed set
					// or flush. Its error goes on a new line, e.g. "LiveData.Flush, Error:
					// x\nLiveData.CommitWrited, Error: y".
					if (isPrepareWriting && (!liveData.CommitWrited(fieldName))) {
						msg = (((msg != null) && (!"".equals(msg))) ? (msg + "\n") : "") + "LiveData.CommitWrited, Error: " + liveData.GetErrorMessage();
					}

					liveData.Close();

				}

			}

		} else {
			msg = "Invalid docKey.";
		}

		return msg;

	}

	/**
	 * Reads the HitsRate value for the key. A missing or blank value gives 0. If the field does
	 * not exist it is created and 0 is returned. A failed Initialize also returns 0, silently. A
	 * non-numeric stored value throws NumberFormatException.
	 */
	public synchronized int getDocumentHitsRate(String docKey) throws Exception {

		int hitsRate = 0;

		this.errorMessage = null;

		if (docKey == null) {
			this.errorMessage = "Invalid Parameter.";
		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			LiveData liveData = null;

			try {
				liveData = new LiveData();

				synchronized (LOCK) {

					if (liveData.Initialize(this.info.getConfiguration().getPath(), this.info.getName())) {

						if (liveData.CheckFieldExisted(LIVEDATA_HITSRATE)) {

							String count = liveData.GetLiveData(LIVEDATA_HITSRATE, docKey);

							// The value is trimmed before the empty test, so " 7 " parses as 7 and
							// "  " becomes "0".
							count = (((count != null) && (!"".equals(count = count.trim()))) ? count : "0");

							hitsRate = Integer.parseInt(count);

						} else {
							liveData.CreateField(LIVEDATA_HITSRATE, 5);
						}

					}
				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (liveData != null) {
					liveData.Close();
				}

			}

		}

		return hitsRate;

	}

	/**
	 * Read-modify-write: stored 5 plus 3 writes 8, and negative values lower the count. The sum is
	 * plain int arithmetic, so it wraps past Integer.MAX_VALUE. The method and both helpers are
	 * synchronized on this instance (reentrant), so concurrent adds through the same instance do
	 * not interleave.
	 */
	public synchronized boolean addDocumentHitsRate(String docKey, int hitsRate) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if (docKey == null) {

			this.errorMessage = "Invalid Parameter.";

		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			hitsRate = hitsRate + this.getDocumentHitsRate(docKey);

			// setDocumentHitsRate resets errorMessage itself, so any message left by the read is
			// replaced.
			isSuccess = this.setDocumentHitsRate(docKey, hitsRate);

		}

		return isSuccess;

	}

	public synchronized boolean setDocumentHitsRate(String docKey, int hitsRate) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if (docKey == null) {

			this.errorMessage = "Invalid Parameter.";

		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			// Stored as field type 5, the type makeIndex creates for HitsRate. An existing field
			// of another type is reported as a mismatch.
			this.errorMessage = this.setLiveData(docKey, LIVEDATA_HITSRATE, 5, hitsRate);

			if (this.errorMessage == null) {
				isSuccess = true;
			}

		}

		return isSuccess;

	}

	/**
	 * Requires a document with both a database name and a key. The update goes to the HKWManager
	 * singleton, using the database named under System/HotDocuments. Synchronizing on the
	 * singleton serialises hot-document calls from every IndexDb.
	 */
	public boolean setHotDocument(HotDocument hotDoc) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if ((hotDoc == null) || (hotDoc.getDbName() == null) || (hotDoc.getDocumentKey() == null)) {

			this.errorMessage = "Invalid Parameter.";

		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			HKWManager hkwManager = HKWManager.getInstance();

			synchronized (hkwManager) {
				isSuccess = hkwManager.updateHotDocument(this.info.getConfiguration().getValue("System/HotDocuments", "Database"), hotDoc);
			}

		}

		return isSuccess;

	}

	public boolean removeHotDocument(HotDocument hotDoc) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if ((hotDoc == null) || (hotDoc.getDbName() == null) || (hotDoc.getDocumentKey() == null)) {

			this.errorMessage = "Invalid Parameter.";

		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			HKWManager hkwManager = HKWManager.getInstance();

			synchronized (hkwManager) {
				// Removal is sent as an ordinary update carrying hits -1; this changes the
				// caller's HotDocument object.
				hotDoc.setHits(-1L);
				isSuccess = hkwManager.updateHotDocument(this.info.getConfiguration().getValue("System/HotDocuments", "Database"), hotDoc);
			}

		}

		return isSuccess;

	}

	/**
	 * Lists hot documents in the date range, capped at maxRecord, from the database named under
	 * System/HotDocuments.
	 */
	public HotItemList listHotDocument(Date start, Date end, long maxRecord) throws Exception {

		HotItemList hotDocumentList = null;

		this.errorMessage = null;

		if ((this.info != null) && (this.info.getConfiguration() != null)) {

			List items = null;

			HKWManager hkwManager = HKWManager.getInstance();

			synchronized (hkwManager) {
				items = hkwManager.listHotDocument(this.info.getConfiguration().getValue("System/HotDocuments", "Database"), start, end, maxRecord);
			}

			hotDocumentList = new HotItemList(items, HotItemType.DOCUMENT);

		}

		// errorMessage is reset to null and never set in this method, so a missing configuration
		// yields an empty HotItemList instead of null.
		return ((this.errorMessage == null) && (hotDocumentList == null)) ? (new HotItemList()) : hotDocumentList;

	}

	public HotItemList listHotDocument(Date start, Date end) throws Exception {
		// Defaults to at most 50 records.
		return listHotDocument(start, end, 50L);
	}

	/**
	 * Sends an update carrying hits 1 on the caller's object. The update result is not returned or
	 * recorded.
	 */
	public void increaseHotDocumentByOne(HotDocument hotDoc) throws Exception {

		this.errorMessage = "";

		if ((hotDoc == null) || (hotDoc.getDbName() == null) || (hotDoc.getDocumentKey() == null)) {

			this.errorMessage = "Invalid Parameter.";

		} else if ((this.info != null) && (this.info.getConfiguration() != null)) {

			HKWManager hkwManager = HKWManager.getInstance();

			synchronized (hkwManager) {
				hotDoc.setHits(1L);
				hkwManager.updateHotDocument(this.info.getConfiguration().getValue("System/HotDocuments", "Database"), hotDoc);
			}

		}

	}

	/**
	 * Looks up the document in the authority store and fills a Permission from four auth codes: 17
	 * as denied accounts, 16 as allowed accounts, 32 as allowed groups and 33 as denied groups.
	 * Empty lists are left unset. Returns null when the key is blank, the key is unknown or the
	 * builder fails. Non-NORMAL status throws IOException.
	 */
	public Permission getPermission(String docKey) throws Exception {

		Permission permission = null;

		this.errorMessage = null;

		if ((docKey == null) || ("".equals(docKey = docKey.trim()))) {

			this.errorMessage = "IndexDb.getPermission, Error : Invalid Paramer.";

		} else {

			AuthBuilder authBuilder = null;

			try {

				authBuilder = this.createAuth(authBuilder);

				if (this.errorMessage == null) {

					// GetMSItemID returns -1 for a key absent from the authority store.
					int id = authBuilder.GetMSItemID(docKey);

					if (id != -1) {

						permission = new Permission();

						String account = authBuilder.GetMSItemAuth(id, 17);
						if ((account != null) && (!"".equals(account))) {

							StringList permissionList = new StringList();
							// Each auth value is a comma-delimited string handed to StringList
							// with ',' as the delimiter.
							permissionList.add(account, ",");
							permission.setAccount(permissionList, PermissionType.PERMISSION_DENY);

						}

						account = authBuilder.GetMSItemAuth(id, 16);
						if ((account != null) && (!"".equals(account))) {

							StringList permissionList = new StringList();
							permissionList.add(account, ",");
							permission.setAccount(permissionList, PermissionType.PERMISSION_ALLOW);

						}

						String group = authBuilder.GetMSItemAuth(id, 32);
						if ((group != null) && (!"".equals(group))) {

							StringList permissionList = new StringList();
							permissionList.add(group, ",");
							permission.setGroup(permissionList, PermissionType.PERMISSION_ALLOW);

						}

						group = authBuilder.GetMSItemAuth(id, 33);
						if ((group != null) && (!"".equals(group))) {

							StringList permissionList = new StringList();
							permissionList.add(group, ",");
							permission.setGroup(permissionList, PermissionType.PERMISSION_DENY);

						}

					} else {
						this.errorMessage = "IndexDb.getPermission, Error : DocKey [ " + docKey + " ] does not exist.";
					}

				}

			} catch (Exception e) {

				throw e;

			} finally {

				// Terminated in finally, including a builder that createAuth already terminated
				// after a failed init.
				if (authBuilder != null) {
					authBuilder.Terminate();
				}

			}

		}

		return permission;

	}

	/**
	 * Inserts the allow accounts and groups, joined with ',', under mode 0, then the deny ones
	 * under mode 1. The deny step is skipped if the allow insert failed. With all four lists
	 * empty, nothing is inserted and the result is false.
	 */
	public boolean attachPermission(String docKey, Permission permission) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if (((docKey == null) || ("".equals(docKey = docKey.trim()))) || (permission == null)) {

			this.errorMessage = "IndexDb.attachPermission, Error : Invalid Parameter.";

		} else {

			AuthBuilder authBuilder = null;

			try {

				authBuilder = this.createAuth(authBuilder);

				if (this.errorMessage == null) {

					int id = authBuilder.GetMSItemID(docKey);

					if (id != -1) {

						String account = ((permission.listAccount(PermissionType.PERMISSION_ALLOW).getSize() > 0) ? permission
								.listAccount(PermissionType.PERMISSION_ALLOW).toString(",") : "");
						String group = ((permission.listGroup(PermissionType.PERMISSION_ALLOW).getSize() > 0) ? permission
								.listGroup(PermissionType.PERMISSION_ALLOW).toString(",") : "");
						if ((!"".equals(account)) || (!"".equals(group))) {

							if (!(isSuccess = authBuilder.InsertMSItemAuth(id, 0, account, group))) {
								this.errorMessage = "IndexDb.attachPermission, Error : Fail to insert allow auth.";
							}

						}

						account = ((permission.listAccount(PermissionType.PERMISSION_DENY).getSize() > 0) ? permission
								.listAccount(PermissionType.PERMISSION_DENY).toString(",") : "");
						group = ((permission.listGroup(PermissionType.PERMISSION_DENY).getSize() > 0) ? permission
								.listGroup(PermissionType.PERMISSION_DENY).toString(",") : "");
						if ((this.errorMessage == null) && ((!"".equals(account)) || (!"".equals(group)))) {

							if (!(isSuccess = authBuilder.InsertMSItemAuth(id, 1, account, group))) {
								this.errorMessage = "IndexDb.attachPermission, Error : Fail to insert deny auth.";
							}

						}

					} else {
						this.errorMessage = "IndexDb.attachPermission, Error : AuthBuilder.GetMSItemID equals -1.";
					}

				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (authBuilder != null) {
					authBuilder.Terminate();
				}

			}

		}

		return isSuccess;

	}
	/**
	 * Checks status through its own builder, then calls attachPermission for each key; each call
	 * opens its own builder. Stops at the first false. An empty key list returns false.
	 */
	public boolean batchAttachPermission(StringList docKeyList, Permission permission) throws Exception {

		boolean isSuccess = false;

		if ((docKeyList == null) || (permission == null)) {

			this.errorMessage = "Invalid Parameter.";

		} else {

			AuthBuilder authBuilder = null;

			try {

				authBuilder = this.createAuth(authBuilder);

				if (this.errorMessage == null) {

					for (int i = 0; i < docKeyList.getSize(); i++) {
						
						isSuccess = this.attachPermission(docKeyList.getElement(i), permission);
						
						if(isSuccess == false){
							
							this.errorMessage = "IndexDb.batchAttachPermission, Error : Fail to insert auth.";
							
							break;							
						}
					}
				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (authBuilder != null) {
					authBuilder.Terminate();
				}

			}

		}

		return isSuccess;

	}

	/**
	 * Deletes the allow entries under mode 0, then the deny ones under mode 1, mirroring
	 * attachPermission. The key is not trimmed here.
	 */
	public boolean removePermission(String docKey, Permission permission) throws Exception {

		boolean isSuccess = false;

		if (((docKey == null) || ("".equals(docKey))) || (permission == null)) {

			this.errorMessage = "Invalid Parameter.";

		} else {

			AuthBuilder authBuilder = null;

			try {

				authBuilder = this.createAuth(authBuilder);

				if (this.errorMessage == null) {

					int id = authBuilder.GetMSItemID(docKey);

					if (id != -1) {

						String account = ((permission.listAccount(PermissionType.PERMISSION_ALLOW).getSize() > 0) ? permission
								.listAccount(PermissionType.PERMISSION_ALLOW).toString(",") : "");
						String group = ((permission.listGroup(PermissionType.PERMISSION_ALLOW).getSize() > 0) ? permission
								.listGroup(PermissionType.PERMISSION_ALLOW).toString(",") : "");
						if ((!"".equals(account)) || (!"".equals(group))) {

							if (!(isSuccess = authBuilder.DeleteMSItemAuth(id, 0, account, group))) {
								this.errorMessage = "IndexDb.removePermission, Error : Fail to delete allow auth.";
							}

						}

						account = ((permission.listAccount(PermissionType.PERMISSION_DENY).getSize() > 0) ? permission
								.listAccount(PermissionType.PERMISSION_DENY).toString(",") : "");
						group = ((permission.listGroup(PermissionType.PERMISSION_DENY).getSize() > 0) ? permission
								.listGroup(PermissionType.PERMISSION_DENY).toString(",") : "");
						if ((this.errorMessage == null) && ((!"".equals(account)) || (!"".equals(group)))) {

							if (!(isSuccess = authBuilder.DeleteMSItemAuth(id, 1, account, group))) {
								this.errorMessage = "IndexDb.removePermission, Error : Fail to delete deny auth.";
							}

						}

					} else {
						this.errorMessage = "IndexDb.removePermission, Error : AuthBuilder.GetMSItemID equals -1.";
					}

				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (authBuilder != null) {
					authBuilder.Terminate();
				}

			}

		}

		return isSuccess;

	}

	/**
	 * Any non-negative import count, including 0, counts as success. A negative count returns
	 * false without a message.
	 */
	public boolean importPermission(String xmlPath, XmlImportType type) throws Exception {

		boolean isSuccess = false;

		if (((xmlPath == null) || ("".equals(xmlPath))) || (type == null)) {

			this.errorMessage = "IndexDb.importPermission, Error : Invalid Parameter.";

		} else {

			AuthBuilder authBuilder = null;

			try {

				authBuilder = this.createAuth(authBuilder);

				if (this.errorMessage == null) {

					int count = authBuilder.ImportXMLFile(xmlPath, type.getValue());

					if (count > -1) {
						isSuccess = true;
					}

				}

			} catch (Exception e) {

				throw e;

			} finally {

				if (authBuilder != null) {
					authBuilder.Terminate();
				}

			}

		}

		return isSuccess;

	}

	public String getErrorMessage() throws Exception {

		return this.errorMessage;

	}

	/**
	 * Returns 0 when no statistics are recorded. A non-numeric Size value throws
	 * NumberFormatException.
	 */
	public long getIndexingSize() throws Exception {

		String temp = this.getIndexingInfo("Size");

		return ((temp == null) ? 0L : Long.parseLong(temp));

	}

	/**
	 * Parsed with the same pattern makeIndex and mergeIndex use to write it. Returns null when
	 * nothing is recorded.
	 */
	public Date getIndexingDate() throws Exception {

		String temp = this.getIndexingInfo("Time");

		Date indexingDate = null;

		if (temp != null) {

			SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

			try {
				indexingDate = formater.parse(temp);
			} catch (ParseException e) {
				throw e;
			}

		}

		return indexingDate;

	}

	/**
	 * Parsed with the same pattern used when writing, e.g. "12.345" gives 12.345. Returns 0 when
	 * nothing is recorded.
	 */
	public double getIndexingTime() throws Exception {

		String temp = this.getIndexingInfo("IndexTime");

		double indexingTime = 0;

		if (temp != null) {

			NumberFormat nFormater = new DecimalFormat("0.#####");

			indexingTime = nFormater.parse(temp).doubleValue();

		}

		return indexingTime;

	}

	/**
	 * Reads one value from section Indexing of <IndexDir>/<name>IndexDB.Info. Returns null when
	 * the file is absent or fails to load. Exceptions are printed and swallowed, so callers see
	 * only null.
	 */
	private String getIndexingInfo(String type) {

		String result = null;

		if ((this.info != null) && (this.info.getConfiguration() != null)) {

			Configuration config = this.info.getConfiguration();

			try {

				String indexingInfoPath = config.getValue("DB-" + this.info.getName(), "IndexDir") + File.separator + this.info.getName() + "IndexDB.Info";

				File indexingInfoFile = new File(indexingInfoPath);

				if (indexingInfoFile.exists()) {

					Configuration infoConfig = new Configuration();

					if (infoConfig.load(indexingInfoPath, false)) {
						result = infoConfig.getValue("Indexing", type);
					}

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		return result;

	}

	/**
	 * The live-data field is derived from the keyword by SdkUtil. ONTOP writes 1 and BOTTOM writes
	 * -1, both as field type 3 like OnTop; any other type is rejected.
	 */
	public boolean setKeywordOnDocument(KeywordOnDocumentType type, String docKey, String keyword) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if ((type != null) && (docKey != null) && (keyword == null)) {

			this.errorMessage = "Invalid keyword.";

		} else {

			String fieldName = SdkUtil.getKeywordFieldOnDocument(keyword);

			if (KeywordOnDocumentType.ONTOP.equals(type)) {
				this.errorMessage = this.setLiveData(docKey, fieldName, 3, 1);
			} else if (KeywordOnDocumentType.BOTTOM.equals(type)) {
				this.errorMessage = this.setLiveData(docKey, fieldName, 3, -1);
			} else {
				this.errorMessage = "Invalid Parameter.";
			}

			if (this.errorMessage == null) {
				isSuccess = true;
			}

		}

		return isSuccess;

	}

	/**
	 * Writes 0 to the keyword's field, the same neutral value cancelOnTop uses.
	 */
	public boolean cancelKeywordOnDocument(String docKey, String keyword) throws Exception {

		boolean isSuccess = false;

		this.errorMessage = null;

		if (keyword == null) {

			this.errorMessage = "Invalid keyword.";

		} else {

			String fieldName = SdkUtil.getKeywordFieldOnDocument(keyword);

			this.errorMessage = this.setLiveData(docKey, fieldName, 3, 0);

			if (this.errorMessage == null) {
				isSuccess = true;
			}

		}

		return isSuccess;

	}

	/**
	 * Returns 0 without opening a searcher when none of the FTSearch, FTSearch1 or FTSearch2
	 * folders exist under info.getIndexPath(); otherwise returns the MetaStore count.
	 */
	public int getDocumentNum() throws Exception {

		int count = 0;
		this.errorMessage = "";

		if ((this.info != null) && (this.info.getConfiguration() != null)) {

			String ftSearchPath = this.info.getIndexPath() + File.separator + "FTSearch";
			String ftSearch1Path = this.info.getIndexPath() + File.separator + "FTSearch1";
			String ftSearch2Path = this.info.getIndexPath() + File.separator + "FTSearch2";

			File ftSearchFolder = new File(ftSearchPath);
			File ftSearch1Folder = new File(ftSearch1Path);
			File ftSearch2Folder = new File(ftSearch2Path);

			if (ftSearchFolder.exists() || ftSearch1Folder.exists() || ftSearch2Folder.exists()) {

				Searcher searcher = null;
				MetaStore metaStore = null;

				try {

					searcher = new Searcher();

					if (searcher.Initialize(this.info.getConfiguration().getPath())) {

						metaStore = searcher.OpenMetaStore(this.info.getName());

						if (metaStore != null) {

							count = metaStore.Count;

						} else {
							this.errorMessage = "IndexDb is not created.";
						}

					} else {
						this.errorMessage = "Fail to init Searcher: " + searcher.GetErrorMessage();
					}

				} catch (Exception e) {

					throw e;

				} finally {

					if (searcher != null) {
						searcher.Terminate();
					}

					// The meta store is destroyed in finally, after the searcher has been
					// terminated.
					if (metaStore != null) {
						metaStore.Destroy();
					}

				}

			}

		}

		return count;

	}

}
