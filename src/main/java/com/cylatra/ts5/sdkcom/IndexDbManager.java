/*
 * Keeps index database definitions as "DB-<name>" sections, with "/"-separated subsections, in a
 * shared Configuration, plus optional ENLP sections in a second configuration whose path is read
 * from Enlp/IniFile. create and update check an IndexDbInfo and write it through
 * serializeIndexDbInfo, which combines a per-type writer with serializeBaseIndexDbInfo,
 * serializeFieldMap and serializeENLP. They then save both configurations and wrap the info in an
 * IndexDb. getDb, list and mergeIndex go the other way through deserializeIndexDbInfo and its
 * helpers, which must read each key in the format its writer produced. initialize must run first,
 * and most public methods leave their outcome in errorMessage for getErrorMessage.
 */
package com.cylatra.ts5.sdkcom;

import com.cylatra.tsp.sdk.enlp.AlgorithmInfo;
import com.cylatra.tsp.sdk.enlp.AlgorithmModule;
import com.cylatra.tsp.sdk.enlp.EnlpInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class IndexDbManager
{
	/**
	 * Shared configuration holding every DB-<name> section; set only by initialize. create, update
	 * and delete use it without a null check, so initialize must succeed first, while list and
	 * getDb report "Need Initialize First." instead.
	 */
	private Configuration config = null;
	/**
	 * Cached ENLP configuration, loaded on demand from the Enlp/IniFile path by isEnlpExist or
	 * serializeENLP and reused across calls. It is set back to null after a failed serialization
	 * and after deserializeENLP finishes, so the next user reloads it from its file.
	 */
	private Configuration enlpConfig = null;
	/**
	 * Outcome of the last public operation: null or "" after success, otherwise a readable reason.
	 * deserializeIndexDbInfo and the private delete also write it, so callers such as update and
	 * mergeIndex pick their message up from here.
	 */
	private String errorMessage = null;

	/**
	 * Stores the configuration all later calls read and write. A null argument returns false and
	 * sets the message but leaves any configuration stored by an earlier call in place.
	 */
	public boolean initialize(Configuration config) throws Exception
	{
		boolean isSuccess = false;

		errorMessage = null;
		if (config != null)
		{
			this.config = config;
			isSuccess = true;
		}
		else
			errorMessage = "Invalid Parameter: Configuration";

		return isSuccess;
	}

	/**
	 * Returns "" rather than null when no message is held, so callers can show the result without
	 * a null check.
	 */
	public String getErrorMessage() throws Exception
	{
		return (errorMessage == null) ? "" : errorMessage;
	}

	/**
	 * Runs validation, the duplicate check, serialization and IndexDb construction in that order,
	 * stopping at the first non-null message. The result is null whenever an earlier step failed,
	 * but a built IndexDb still copies its own message into errorMessage, so callers should read
	 * getErrorMessage even when a database is returned. Validation may also fill in the info's
	 * IndexPath as a side effect.
	 */
	public IndexDb create(IndexDbInfo indexDbInfo) throws Exception
	{
		IndexDb indexDb = null;
		String msg = null;

		if (indexDbInfo != null)
		{
			msg = checkIndexDbInfoValidation(indexDbInfo);
			if (msg == null)
			{
				// The existence test comes before serialization because serializeIndexDbInfo
				// removes the DB-<name> section on any failure, which would otherwise drop the
				// settings of an existing database of the same name.
				if (isIndexDbExist(indexDbInfo.getName()) == false)
				{
					msg = serializeIndexDbInfo(indexDbInfo);
					if (msg == null)
					{
						// The info receives the manager's configuration, the one just saved,
						// before IndexDb is built from it.
						indexDbInfo.setConfiguration(config);
						indexDb = new IndexDb(indexDbInfo);
						msg = indexDb.getErrorMessage();
					}
				}
				else
					msg = "IndexDb " + indexDbInfo.getName() + " already existed.";
			}
		}
		else
			msg = "Invalid Parameter: IndexDbInfo.";

		errorMessage = msg;

		return indexDb;
	}

	/**
	 * True when listSection reports at least one section for "DB-" plus the name; a null result
	 * counts as absent. list passes the bare "DB-" and treats each result as a full section name,
	 * so the lookup works on the start of section names.
	 */
	private boolean isIndexDbExist(String name) throws Exception
	{
		StringList sectionList = null;

		sectionList = config.listSection("DB-" + name);
		return (sectionList != null && sectionList.getSize() > 0) ? true : false;
	}

	/**
	 * Returns the ENLP section names that belong to one database: "DB-<name>" itself when that
	 * section has values, followed by each algorithm's module section whose name contains the
	 * database name. Example: Algorithm=A;B with A=Seg-1.0 and B=Seg-news for database news gives
	 * [DB-news, Seg-news], leaving the version-named section that other databases may share. An
	 * unset IniFile, a failed load or an empty section gives an empty list.
	 */
	private List isEnlpExist(String name) throws Exception
	{
		List sectionList = new ArrayList();
		String sectionName = "DB-" + name;
		String sectionValue = null;
		StringMap enlpData = null;
		String algorithmSection = null;

		// The ENLP file is loaded once per cache lifetime; a failed load leaves enlpConfig null
		// and the returned list empty.
		if (enlpConfig == null)
		{
			String enlpIniPath = config.getValue("Enlp", "IniFile");
			if (enlpIniPath != null)
			{
				Configuration c = new Configuration();
				if (c.load(enlpIniPath, false) == true)
					enlpConfig = c;
			}
		}

		if (enlpConfig != null)
		{
			enlpData = enlpConfig.listValue(sectionName);
			if (enlpData != null && enlpData.getSize() > 0)
			{
				sectionList.add(sectionName);

				sectionValue = enlpData.getValue("Algorithm");
				if (sectionValue != null)
				{
					String[] algorithms = sectionValue.split(";");

					for (int i = 0; i < algorithms.length; i++)
					{
						algorithmSection = enlpData.getValue(algorithms[i]);
						// serializeENLP names module sections "<module>-<version>" or
						// "<module>-<db>", so only those containing the database name are treated
						// as owned by it and later removed.
						if (algorithmSection.lastIndexOf(name) != -1)
							sectionList.add(algorithmSection);
					}
				}
			}
		}

		return sectionList;
	}

	/**
	 * Returns the first problem found as a message, or null when the info passes. Checks common to
	 * every type come first, then per-type ones; the custom type gets only the common checks.
	 * Type-specific branches cast the info to its subclass, so the type must agree with the
	 * concrete class.
	 */
	private String checkIndexDbInfoValidation(IndexDbInfo indexDbInfo) throws Exception
	{
		LocalFileIndexDbInfo localFileIndexDbInfo = null;
		RemoteFileIndexDbInfo remoteFileIndexDbInfo = null;
		DatabaseIndexDbInfo databaseIndexDbInfo = null;
		NotesIndexDbInfo notesIndexDbInfo = null;
		IndexDbTargetMap targetMap = null;
		IndexDbType type = indexDbInfo.getType();
		IndexDbTarget target = null;
		String msg = null;

		// Runs before any check, so even an info that later fails has a blank IndexPath replaced
		// by System/DefaultIndexDir, a separator and the name. Example: DefaultIndexDir /idx and
		// name news give /idx/news.
		if (indexDbInfo.getIndexPath() == null || "".equals(indexDbInfo.getIndexPath().trim()) == true)
			indexDbInfo.setIndexPath(config.getValue("System", "DefaultIndexDir") + File.separator + indexDbInfo.getName());

		if (type == null || IndexDbType.INDEX_DB_TYPE_UNKNOWN.equals(type) == true)
			return "Invalid IndexDbType";

		if ((indexDbInfo.getName() == null) || indexDbInfo.getName().equals(""))
			return "Name Of IndexDbInfo Is Empty";

		if ((indexDbInfo.listFieldDef() == null) || (indexDbInfo.listFieldDef().getSize() <= 0))
			return "FieldDef Of IndexDbInfo Is Empty";

		if (type.equals(IndexDbType.INDEX_DB_TYPE_LOCALFILE))
		{
			localFileIndexDbInfo = (LocalFileIndexDbInfo) indexDbInfo;
			targetMap = localFileIndexDbInfo.listTarget();

			if ((localFileIndexDbInfo.listFileExtractor() == null) || (localFileIndexDbInfo.listFileExtractor().isEmpty() == true))
				return "FileExtractor Of LocalFileIndexDbInfo Is Empty";

			if ((targetMap == null) || (targetMap.getSize() <= 0))
				return "There Is No Target In LocalFileIndexDbInfo";

			StringList targetNames = targetMap.listKey();

			// Targets are checked in key order, and the first one missing a name or a source ends
			// the method with its message.
			for (int i = 0; i < targetNames.getSize(); i++)
			{
				target = targetMap.getValue(targetNames.getElement(i));

				if (target.getName() == null || target.getName().equals(""))
					msg = "Invalid IndexDbTarget In LocalFileIndexDbInfo: Name Of IndexDbTarget Is Empty";
				else if (target.getSource() == null || target.getSource().equals(""))
					msg = "Invalid IndexDbTarget In LocalFileIndexDbInfo: Source Of IndexDbTarget Is Empty";
				else if (target.getHomeUrl() != null && target.getHomeUrl().equals(""))
				{
					// Do Nothing
				}

				if (msg != null)
					return msg;
			}
		}
		else if (type.equals(IndexDbType.INDEX_DB_TYPE_REMOTEFILE))
		{
			remoteFileIndexDbInfo = (RemoteFileIndexDbInfo) indexDbInfo;
			targetMap = remoteFileIndexDbInfo.listTarget();

			if ((remoteFileIndexDbInfo.listFileExtractor() == null) || remoteFileIndexDbInfo.listFileExtractor().isEmpty())
				return "FileExtractor Of RemoteFileIndexDbInfo Is Empty";

			if ((targetMap == null) || (targetMap.getSize() <= 0))
				return "There Is No Target In RemoteFileIndexDbInfo";

			StringList targetNames = targetMap.listKey();

			for (int i = 0; i < targetNames.getSize(); i++)
			{
				target = targetMap.getValue(targetNames.getElement(i));

				if (target.getName() == null || target.getName().equals(""))
					msg = "Invalid IndexDbTarget In RemoteFileIndexDbInfo: Name Of IndexDbTarget Is Empty";
				else if (target.getSource() == null || target.getSource().equals(""))
					msg = "Invalid IndexDbTarget In RemoteFileIndexDbInfo: Source Of IndexDbTarget Is Empty";

				if (msg != null)
					return msg;
			}
		}
		else if (type.equals(IndexDbType.INDEX_DB_TYPE_DATABASE))
		{
			databaseIndexDbInfo = (DatabaseIndexDbInfo) indexDbInfo;

			// A database index needs a connection string, a fetch table, a primary key and at
			// least one fetch field; empty strings count as missing.
			if (databaseIndexDbInfo.getConnectionString() == null || databaseIndexDbInfo.getConnectionString().equals(""))
				return "ConnectionString of DatabaseIndexDbInfo is Empty";

			if (databaseIndexDbInfo.getFetchTable() == null || databaseIndexDbInfo.getFetchTable().equals(""))
				return "FetchTable of DatabaseIndexDbInfo is Empty";

			if ((databaseIndexDbInfo.getPrimaryKey() == null) || (databaseIndexDbInfo.getPrimaryKey().getSize() <= 0))
				return "PrimaryKey of DatabaseIndexDbInfo is Empty";

			if ((databaseIndexDbInfo.listFetchField() == null) || (databaseIndexDbInfo.listFetchField().getSize() <= 0))
				return "FetchField of DatabaseIndexDbInfo is Empty";
		}
		else if (type.equals(IndexDbType.INDEX_DB_TYPE_NOTES))
		{
			notesIndexDbInfo = (NotesIndexDbInfo) indexDbInfo;

			if (notesIndexDbInfo.getServer() == null || notesIndexDbInfo.getServer().equals(""))
				return "Server Of NotesIndexDbInfo Is Empty";

			// An empty password skips the remaining checks
			if (notesIndexDbInfo.getPassword() != null && !notesIndexDbInfo.getPassword().equals(""))
			{
				if (notesIndexDbInfo.getDatabase() == null || notesIndexDbInfo.getDatabase().equals(""))
					return "Database Of NotesIndexDbInfo Is Empty";

				if (notesIndexDbInfo.getFormula() == null || notesIndexDbInfo.getFormula().equals(""))
					return "Formula Of NotesIndexDbInfo Is Empty";

				if ((notesIndexDbInfo.listFetchField() == null) || (notesIndexDbInfo.listFetchField().getSize() <= 0))
					return "FetchField Of NotesIndexDbInfo Is Empty";
			}
		}

		// Every failing check returns early, so reaching here means the info passed and msg is
		// still null.
		return msg;
	}

	/**
	 * Derives a FieldMap entry for each field definition from its sources: the non-blank, trimmed
	 * sources are joined with commas inside braces and followed by ,";". Example: field Title with
	 * sources [" title ", "", "subject"] gives Title={title,subject},";" in DB-<db>/FieldMap. A
	 * write failure sets the message but the loop goes on, so later fields are still attempted. A
	 * null or empty list returns null at once.
	 */
	private String serializeFieldMap(String dbName, FieldDefList fieldDefs) throws Exception
	{
		short i, j;
		String msg = null;

		if (fieldDefs == null || fieldDefs.isEmpty() == true)
			return msg;

		for (i = 0; i < fieldDefs.getSize(); i++)
		{
			FieldDef fieldDef = fieldDefs.getElement(i);
			StringList sources = fieldDef.listSource();

			if (sources == null || sources.isEmpty() == true)
				continue;

			StringBuffer fieldMap = new StringBuffer();
			for (j = 0; j < sources.getSize(); j++)
			{
				String source = sources.getElement(j);

				// The assignment inside the test trims the source, so the trimmed text is what
				// gets appended.
				if (source == null || "".equals(source = source.trim()) == true)
					continue;

				if (fieldMap.length() == 0)
					fieldMap.append(source);
				else
					fieldMap.append(",").append(source);
			}

			String subSection = "DB-" + dbName + "/FieldMap";
			// Fields with no usable source, or whose key is already present, are skipped; entries
			// that serializeBaseIndexDbInfo wrote earlier from the explicit field map therefore
			// win over the derived ones.
			if (fieldMap.length() == 0 || config.getValue(subSection, fieldDef.getName()) != null)
				continue;

			if (config.setValue(subSection, fieldDef.getName(), "{" + fieldMap.toString() + "},\";\"") == false)
				msg = "Failed To Update Configuration: FieldMap.";
		}

		return msg;
	}

	/**
	 * Writes one index database into the configuration and saves it. Each of the four writable
	 * types combines its own keys with serializeBaseIndexDbInfo and serializeFieldMap, while
	 * custom and unknown types are refused. Afterwards the optional log property file is produced,
	 * then the main and ENLP configurations are saved. On any failure the DB-<name> section is
	 * removed from memory and the cached ENLP configuration is dropped.
	 */
	private String serializeIndexDbInfo(IndexDbInfo info) throws Exception
	{
		String msg = null;
		if (info == null)
			msg = "Invalid Parameter: IndexDbInfo.";
		else
		{
			IndexDbType type = info.getType();
			String section = "DB-" + info.getName();
			int i;

			if (IndexDbType.INDEX_DB_TYPE_CUSTOM.equals(type))
			{
				msg = "No Method to Serialize Custom Type IndexDb, Please Edit INI File Directly !";
			}
			else if (IndexDbType.INDEX_DB_TYPE_UNKNOWN.equals(type))
			{
				msg = "Invalid IndexDbInfo Type.";
			}
			else if (IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(type))
			{
				LocalFileIndexDbInfo indexDbInfo = (LocalFileIndexDbInfo)info;

				// Base settings go first, then the type's own keys from the info's generic map;
				// each (String) cast needs the stored value to be a String.
				msg = serializeBaseIndexDbInfo(indexDbInfo);
				if (msg == null)
				{
					if (config.setValue(section, "Target", (String)info.getInfo("Target")) == false)
						msg = "Failed To Update Configuration: Target.";
					else if (config.setValue(section, "PhraseFile", (String)info.getInfo("PhraseFile")) == false)
						msg = "Failed To Update Configuration: PhraseFile.";
					else if (config.setValue(section, "SFIgnoreCase", (String)info.getInfo("SFIgnoreCase")) == false)
						msg = "Failed To Update Configuration: SFIgnoreCase.";
					else if ((indexDbInfo.listFieldDef() != null ) && (indexDbInfo.listFieldDef().isEmpty() == false))
						msg = serializeFieldMap(indexDbInfo.getName(), indexDbInfo.listFieldDef());
				}

				// Each target gets its own DB-<db>/Target-<name> subsection, e.g. Target-docs for
				// target docs. A failure inside one target sets msg, but the loop still writes the
				// following targets, so msg ends up holding the last failure.
				if (msg == null)
				{
					IndexDbTargetMap targetMap = indexDbInfo.listTarget();
					StringList targetNames = targetMap.listKey();
					for (i = 0; i < targetNames.getSize(); i++)
					{
						IndexDbTarget target = targetMap.getValue(targetNames.getElement(i));
						String targetName = target.getName();
						String subSection = "DB-" + info.getName() + "/Target-" + targetName;
						if (config.setValue(subSection, "Source", target.getSource()) == false)
						{
							msg = "Failed To Update Configuration: Source.";
						}
						else if ((target.getHomeUrl() != null) && (config.setValue(subSection, "HomeURL", target.getHomeUrl()) == false))
						{
							msg = "Failed To Update Configuration: HomeURL.";
						}
						else
						{
							// Optional filters are written only when non-empty. Within this block
							// a later failure overwrites an earlier message rather than stopping
							// the block.
							String fileSizeFilter = indexDbInfo.getFileSizeFilter(targetName);
							if ((fileSizeFilter != null) && (!"".equals(fileSizeFilter)))
							{
								if (config.setValue(subSection, "FileSizeFilter", fileSizeFilter) == false)
								{
									msg = "Failed to Update Configuration: FileSizeFilter.";
								}
							}
							String fileDateTimeFilter = indexDbInfo.getFileDateTimeFilter(targetName);
							if ((fileDateTimeFilter != null) && (!"".equals(fileDateTimeFilter)))
							{
								if (config.setValue(subSection, "FileDateTimeFilter", fileDateTimeFilter) == false)
								{
									msg = "Failed To Update Configuration: FileDateTimeFilter.";
								}
							}
							// Zero or negative means there is no limit to record, so
							// MaxContentLength is written only when positive.
							if (indexDbInfo.getMaxContentLength(targetName) > 0
									&& config.setValue(subSection, "MaxContentLength", String.valueOf(indexDbInfo.getMaxContentLength(targetName))) == false)
							{
								msg = "Failed To Update Configuration: MaxContentLength.";
							}

							// UNC credentials are written only when both domain and user are
							// present, and the password key is written as "" when absent so the
							// three keys appear together. deserializeTarget reads them back only
							// when domain and user are both non-empty.
							if (indexDbInfo.getUNCDomain(targetName) != null && indexDbInfo.getUNCUserName(targetName) != null)
							{
								if (config.setValue(subSection, "UNCDomain", indexDbInfo.getUNCDomain(targetName)) == false)
								{
									msg = "Failed To Update Configuration: UNCDomain.";
								}
								else if (config.setValue(subSection, "UNCUserName", indexDbInfo.getUNCUserName(targetName)) == false)
								{
									msg = "Failed To Update Configuration: UNCUserName.";
								}
								else if (indexDbInfo.getUNCPassword(targetName) != null)
								{
									if (config.setValue(subSection, "UNCPassword", indexDbInfo.getUNCPassword(targetName)) == false)
									{
										msg = "Failed To Update Configuration: UNCPassword.";
									}
								}
								else
								{
									if (config.setValue(subSection, "UNCPassword", "") == false)
									{
										msg = "Failed To Update Configuration: UNCPassword.";
									}
								}
							}
						}

						// Ignore entries are keyed by their position "0", "1" and so on, and
						// deserializeTarget reads back only the values. This runs even when
						// earlier writes for the target failed.
						subSection = "DB-" + info.getName() + "/Target-" + targetName + "/IgnoreList";
						StringList ignoreList = target.listIgnore();
						if (ignoreList != null && ignoreList.getSize() > 0)
						{
							for (short j = 0; j < ignoreList.getSize(); j++)
							{
								if (config.setValue(subSection, "" + j, ignoreList.getElement(j)) == false)
								{
									msg = "Failed To Update Configuration: IgnoreList.";
									break;
								}
							}
						}
					}
				}
			}
			else if (IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(type))
			{
				RemoteFileIndexDbInfo indexDbInfo = (RemoteFileIndexDbInfo)info;
				msg = serializeBaseIndexDbInfo(indexDbInfo);
				if (msg == null)
				{
					if (config.setValue(section, "Target", (String)info.getInfo("Target")) == false)
						msg = "Failed To Update Configuration: Target.";
					else if (config.setValue(section, "PhraseFile", (String)info.getInfo("PhraseFile")) == false)
						msg = "Failed To Update Configuration: PhraseFile.";
					else if (config.setValue(section, "SFIgnoreCase", (String)info.getInfo("SFIgnoreCase")) == false)
						msg = "Failed To Update Configuration: SFIgnoreCase.";
					else if ((indexDbInfo.listFieldDef() != null) && (indexDbInfo.listFieldDef().isEmpty() == false))
						msg = serializeFieldMap(indexDbInfo.getName(), indexDbInfo.listFieldDef());
				}

				if (msg == null)
				{
					IndexDbTargetMap targetMap = indexDbInfo.listTarget();
					StringList targetNames = targetMap.listKey();
					// The else-if chain writes each setting only while the previous ones
					// succeeded. It also makes the login settings exclusive: with a remote user,
					// the remote-auth keys are written and the proxy keys are not; without one,
					// proxy keys are written when UseProxy is set; with neither, login is disabled
					// on the info. deserializeTarget reads them back with the same order of
					// preference.
					for (short i1 = 0; i1 < targetNames.getSize(); i1++)
					{
						IndexDbTarget target = targetMap.getValue(targetNames.getElement(i1));
						String targetName = target.getName();
						String subSection = "DB-" + info.getName() + "/Target-" + targetName;
						String siteAlias = indexDbInfo.getSiteAlias(targetName);
						String validWebSite = indexDbInfo.getValidWebSite(targetName);
						int maxFileNum = indexDbInfo.getMaxFileNumberL(targetName);
						short connections = indexDbInfo.getMaxConnection(targetName);
						short dirLevel = indexDbInfo.getMaxDirectoryLevel(targetName);
						String logoutURL = indexDbInfo.getLogoutURL(targetName);

						String source = indexDbInfo.getSource(targetName);
						String homeUrl = indexDbInfo.getHomeUrl(targetName);
						String traverseAll = null;
						if(indexDbInfo.getTraverseAll(targetName))
						{
							traverseAll = "Yes";
						}
						else
							traverseAll = "No";
	
						// TraverseAll is always written as Yes or No; the reader treats anything
						// except No as Yes.
						if(config.setValue(subSection, "TraverseAll", traverseAll) == false)
						{
							msg = "Failed To Update Configuration: TraverseAll.";
						}
						else if ((source != null && !"".equals(source)) && (config.setValue(subSection, "Source", target.getSource()) == false))
						{
							msg = "Failed To Update Configuration: Source.";
						}
						else if ((homeUrl != null && !"".equals(homeUrl)) && (config.setValue(subSection, "HomeURL", target.getHomeUrl()) == false))
						{
							msg = "Failed To Update Configuration: HomeURL.";
						}
						else if ((siteAlias != null) && (!"".equals(siteAlias))
								&& (config.setValue(subSection, "SiteAlias", siteAlias) == false))
						{
							msg = "Failed To Update Configuration: SiteAlias.";
						}
						else if ((validWebSite != null) && (!"".equals(validWebSite))
								&& (config.setValue(subSection, "ValidWebSite", validWebSite) == false))
						{
							msg = "Failed To Update Configuration: ValidWebSite.";
						}
						else if ((maxFileNum > 0) && (config.setValue(subSection, "MaxFileNum", "" + maxFileNum) == false))
						{
							msg = "Failed To Update Configuration: MaxFileNum.";
						}
						else if ((connections > 0) && (config.setValue(subSection, "Connections", "" + connections)== false))
						{
							msg = "Failed To Update Configuration: Connections.";
						}
						else if (indexDbInfo.getMaxContentLength(targetName) > 0
										&& config.setValue(subSection, "MaxContentLength", String.valueOf(indexDbInfo.getMaxContentLength(targetName))) == false)
						{
							msg = "Failed To Update Configuration: MaxContentLength.";
						}
						else if ((dirLevel > 0) && (config.setValue(subSection, "DirLevel", "" + dirLevel) == false))
						{
							msg = "Failed To Update Configuration: DirLevel.";
						}
						else if(indexDbInfo.getRemoteAuthenticationUser(targetName) != null && !"".equals(indexDbInfo.getRemoteAuthenticationUser(targetName)))
						{
							if(config.setValue(subSection, "RemoteUser", indexDbInfo.getRemoteAuthenticationUser(targetName)) ==  false)
							{
								msg = "Failed To Update Configuration: RemoteUser.";
							}
							else if(indexDbInfo.getRemoteAuthenticationPassword(targetName) != null && !"".equals(indexDbInfo.getRemoteAuthenticationPassword(targetName))
									&& config.setValue(subSection, "RemotePasswd", indexDbInfo.getRemoteAuthenticationPassword(targetName)) == false)
							{
								msg = "Failed To Update Configuration: RemotePasswd.";
							}
							else if(indexDbInfo.getRemoteAuthenticationDomain(targetName) != null && !"".equals(indexDbInfo.getRemoteAuthenticationDomain(targetName))
									&& config.setValue(subSection, "RemoteDomain", indexDbInfo.getRemoteAuthenticationDomain(targetName)) == false)
							{
								msg = "Failed To Update Configuration: RemoteDomain.";
							}
						}
						else if (target.getStringProperty("UseProxy") != null && !"".equalsIgnoreCase(target.getStringProperty("UseProxy")))
						{
							if(config.setValue(subSection, "UseProxy", target.getStringProperty("UseProxy")) == false)
							{
								msg = "Failed To Update Configuration: UseProxy.";
							}
							else if ((indexDbInfo.getProxyServerIP(targetName) != null) && !"".equals(indexDbInfo.getProxyServerIP(targetName))
									&& config.setValue(subSection, "ProxyIP", indexDbInfo.getProxyServerIP(targetName)) == false)
							{
								msg = "Failed To Update Configuration: ProxyIP.";
							}
							else if ((indexDbInfo.getProxyServerPort(targetName) != 0)
									&& config.setValue(subSection, "ProxyPort", "" + indexDbInfo.getProxyServerPort(targetName)) == false)
							{
								msg = "Failed To Update Configuration: ProxyPort.";
							}
							else if((indexDbInfo.getProxyServerUser(targetName) != null) && (!"".equals(indexDbInfo.getProxyServerUser(targetName)))
									&& config.setValue(subSection, "ProxyUser", indexDbInfo.getProxyServerUser(targetName)) == false)
							{
								msg = "Failed To Update Configuration: ProxyUser.";
							}
							else if (indexDbInfo.getProxyServerPassword(targetName) != null && !"".equals(indexDbInfo.getProxyServerPassword(targetName))
									&& config.setValue(subSection, "ProxyPasswd", indexDbInfo.getProxyServerPassword(targetName)) == false)
							{
								msg = "Failed To Update Configuration: ProxyPasswd.";
							}
							else if (indexDbInfo.getProxyServerDomain(targetName) != null && !"".equals(indexDbInfo.getProxyServerDomain(targetName))
									&& config.setValue(subSection, "ProxyDomain", indexDbInfo.getProxyServerDomain(targetName)) == false)
							{
								msg = "Failed To Update Configuration: ProxyDomain.";
							}
						}
						else
						{
							// Reached only when no write before it failed and neither a remote
							// user nor UseProxy is set, so login is disabled on the caller's info
							// object itself.
							indexDbInfo.disableLogin(targetName);
						}

						// msg is shared across the whole target loop, so a failure on an earlier
						// target also skips the form-login block for every later target.
						if (msg == null && indexDbInfo.getFormSubmitURL(targetName) !=null && !"".equals(indexDbInfo.getFormSubmitURL(targetName))) {
							if (config.setValue(subSection, "FormSubmitURL", indexDbInfo.getFormSubmitURL(targetName)) == false) {
								msg = "Failed To Update Configuration: FormSubmitURL.[" + subSection + "]";
							} else {
								if ((logoutURL != null) && (!"".equals(logoutURL))) {
									if (config.setValue(subSection, "LogoutURL", logoutURL) == false) {
										msg = "Failed to Update Configuration: LogoutURL.";
									}
								}

								// The form context file is the info's own FormSubmitCtx when set,
								// otherwise Composers/RemoteFileComposer/DefaultFormSubmitCtxPath
								// joined with <db>_Submit_Data.txt. Example: default /data/forms
								// and database web give /data/forms/web_Submit_Data.txt.
								String formSubmitPath = (indexDbInfo.getFormSubmitCtx(targetName) != null)
									&& (!"".equals(indexDbInfo.getFormSubmitCtx(targetName))) ? indexDbInfo
										.getFormSubmitCtx(targetName)
										: 	config.getValue("Composers/RemoteFileComposer", "DefaultFormSubmitCtxPath")
											+ File.separator
											+ indexDbInfo.getName()
											+ "_Submit_Data.txt";

								// The path is trimmed, stored, and then created as an empty file
								// if it does not yet exist; createNewFile throws an IOException
								// when the parent directory is missing. An empty path or a failed
								// write yields the FormSubmitCtx message.
								if ((formSubmitPath != null) && (!"".equals(formSubmitPath = formSubmitPath.trim()))
									&& (config.setValue(subSection, "FormSubmitCtx", formSubmitPath)))
								{
									File formSubmitFile = new File(formSubmitPath);
									if (formSubmitFile.exists() == false)
										formSubmitFile.createNewFile();
								}
								else
									msg = "Failed to Update Configuration: FormSubmitCtx.[" + subSection + "]";
							}
						}

						subSection = "DB-" + info.getName() + "/Target-" + targetName + "/IgnoreList";
						StringList ignoreList = target.listIgnore();
						if (ignoreList != null && ignoreList.getSize() > 0)
						{
							for (short j = 0; j < ignoreList.getSize(); j++)
							{
								if (config.setValue(subSection, "" + j, ignoreList.getElement(j)) == false)
								{
									msg = "Failed To Update Configuration: IgnoreList.";
									break;
								}
							}
						}
					}
				}
			}
			else if (IndexDbType.INDEX_DB_TYPE_DATABASE.equals(type))
			{
				// Every fetch field that has no field definition of the same name, compared
				// without case, gets a new TEXT definition inserted at the front of the caller's
				// field list. This runs before serializeBaseIndexDbInfo, so those fields are then
				// written under TextFields. Example: fetch fields [ID, Body] with definitions [id]
				// add Body as TEXT and store FetchFields=ID,Body.
				DatabaseIndexDbInfo indexDbInfo = (DatabaseIndexDbInfo)info;
				String subSection = "DB-" + info.getName() + "/Database";
				if (indexDbInfo.listFetchField().isEmpty() == false)
				{
					StringList theFetchField = indexDbInfo.listFetchField();
					boolean isEqual = false;
					FieldDefList fieldDefs = indexDbInfo.listFieldDef();
					StringBuffer fetchFields = new StringBuffer();
					for (short i1 = 0; i1 < theFetchField.getSize(); i1++)
					{
						String fetchField = theFetchField.getElement(i1);
						isEqual = false;
						if (fieldDefs == null)
						{
							isEqual = false;
						}
						else
						{
							for (short j = 0; j < fieldDefs.getSize(); j++)
							{
								FieldDef fieldDef = fieldDefs.getElement(j);
								if (fetchField.equalsIgnoreCase(fieldDef.getName()))
								{
									isEqual = true;
									break;
								}
							}
						}

						if (!isEqual)
						{
							FieldDef fieldDef = new FieldDef();
							fieldDef.initialize(fetchField, FieldDataType.FIELD_DATATYPE_TEXT);
							// Each insert goes to index 0, so two added fields A then B end up in
							// the order B, A ahead of the existing definitions.
							fieldDefs.insert((short)0, fieldDef);
						}

						if (fetchFields.length() == 0)
							fetchFields.append(fetchField);
						else
							fetchFields.append(",").append(fetchField);
					}

					if ((fetchFields.length() != 0)
						&& (config.setValue(subSection, "FetchFields", fetchFields.toString()) == false))
					{
						msg = "Failed to Update Configuration: FetchFields.";
					}
				}

				if (msg == null)
					msg = serializeBaseIndexDbInfo(indexDbInfo);

				if (msg == null)
				{
					// The generic Target value is stored behind the prefix "DATABASE;";
					// deserializeIndexDbInfo strips that prefix and keeps the rest as the
					// connection string.
					if (config.setValue(section, "Target", "DATABASE;" +(String)info.getInfo("Target")) == false)
						msg = "Failed to Update Configuration: Target.";
					else if (config.setValue(section, "PhraseFile", (String)info.getInfo("PhraseFile")) == false)
						msg = "Failed to Update Configuration: PhraseFile.";
					else if (config.setValue(section, "SFIgnoreCase", (String)info.getInfo("SFIgnoreCase")) == false)
						msg = "Failed to Update Configuration: SFIgnoreCase.";
					else if (config.setValue(subSection, "FetchTable", indexDbInfo.getFetchTable()) == false)
						msg = "Failed to Update Configuration: FetchTable.";
					else if ((indexDbInfo.getPathRoot() != null) && (!"".equals(indexDbInfo.getPathRoot()))
							&& (config.setValue(subSection, "PathRoot",indexDbInfo.getPathRoot()) == false))
					{
						msg = "Failed to Update Configuration: PathRoot.";
					}
					else if ((indexDbInfo.listPathField() != null) && (indexDbInfo.listPathField().isEmpty() == false)
							&& (config.setValue(subSection, "PathFields", indexDbInfo.listPathField().toString(",")) == false))
					{
						msg = "Failed to Update Configuration: PathFields.";
					}
					else if ((indexDbInfo.getPathEncoding() != null) 
							&& (config.setValue(subSection, "PathEncoding", indexDbInfo.getPathEncoding().toString()) == false))
					{
						msg = "Failed to Update Configuration: PathEncoding.";
					}
					else if ((indexDbInfo.getPKCheckMode() != null) && (config.setValue(subSection, "CheckUniquePKDegree",indexDbInfo.getPKCheckMode().toString()) == false))
						msg = "Failed to Update Configuration: CheckUniquePKDegree.";
					else if ((indexDbInfo.getCondition() != null) && (!"".equals(indexDbInfo.getCondition()))
							&& (config.setValue(subSection, "Condition", indexDbInfo.getCondition()) == false))
					{
						msg = "Failed to Update Configuration: Condition.";
					}
					else if ((indexDbInfo.getHomeUrl() != null) && (!"".equals(indexDbInfo.getHomeUrl()))
								&& (config.setValue(subSection, "HomeURL", indexDbInfo.getHomeUrl()) == false))
					{
						msg = "Failed to Update Configuration: HomeURL.";
					}
					else
					{
						StringList primaryKeys = indexDbInfo.getPrimaryKey();
						if (primaryKeys == null || primaryKeys.getSize() == 0)
							msg = "Failed to Update Configuration: PrimaryKey is empty.";
						else if (config.setValue(subSection, "PrimaryKey", primaryKeys.toString(",")) == false)
						{
							msg = "Failed to Update Configuration: PrimaryKey.";
						}
						else
						{
							// PrimaryKeyType lists each key's type from listPrimaryKey in the same
							// order as PrimaryKey. It is written only when some type is non-empty:
							// keys [ID, SEQ] with types [INT, ""] give "INT,", while two empty
							// types give ",", which reduces to "" once commas are removed and is
							// skipped. The reader splits with limit -1 so trailing empty types
							// keep their positions.
							StringBuffer thePrimaryKeyTypeString = new StringBuffer();
							for (i = 0; i < primaryKeys.getSize(); i++)
							{
								String key = primaryKeys.getElement(i);
								if (i > 0)
									thePrimaryKeyTypeString.append(",");
								thePrimaryKeyTypeString.append(indexDbInfo.listPrimaryKey().getValue(key));
							}
							if (thePrimaryKeyTypeString.toString().replace(",", "").length() > 0 && config.setValue(subSection, "PrimaryKeyType", thePrimaryKeyTypeString.toString()) == false)
								msg = "Failed to Update Configuration: PrimaryKeyType.";
						}

					}

				}

				if (msg == null)
					msg = serializeFieldMap(indexDbInfo.getName(), indexDbInfo.listFieldDef());
				if (msg == null)
				{
					// Each Lobs entry maps a non-empty data column to
					// "<documentColumn>,<identifyType>". The reader parses the second part with
					// Integer.parseInt for IdentifyType.getInstance, so IdentifyType's text form
					// and that parse must stay in step. Failures set msg but later entries are
					// still written.
					if ((indexDbInfo.listLobs() != null) && (indexDbInfo.listLobs().isEmpty() == false))
					{
						subSection = "DB-" + info.getName() + "/Database/Lobs";
						LobsMap lobsMap = indexDbInfo.listLobs();
						StringList lobKeys = lobsMap.listKey();
						for (i = 0; i < lobKeys.getSize(); i++)
						{
							String dataColumn = lobKeys.getElement(i);
							if(dataColumn == null || "".equals(dataColumn)){
								continue;
							}
							Lobs lob = lobsMap.getValue(dataColumn);
							String documentColumnAndType = lob.getDocumentColumn()+ "," + lob.getIdentifyType().toString();
							if (config.setValue(subSection, dataColumn, documentColumnAndType) == false)
							{
								msg = "Failed To Update Configuration: Lobs.";
							}
						}
					}

				}
				// Incremental info
				if (msg == null)
				{
					// Incremental settings hold DiffTable plus a copy of the PrimaryKey value just
					// stored under the Database subsection; deserializeIndexDbInfo reads back only
					// DiffTable from here.
					subSection = "DB-" + info.getName() + "/Database/Incremental";

					if ((indexDbInfo.getDiffTable() != null) && (!"".equals(indexDbInfo.getDiffTable())))
					{
						if (config.setValue(subSection, "DiffTable", indexDbInfo.getDiffTable()) == false)
						{
							msg = "Failed To Update Configuration: DiffTable.";
						}
						else
						{
							String pk = config.getValue("DB-" + info.getName() + "/Database", "PrimaryKey");
							if ((pk != null) && (!"".equals(pk)) && (config.setValue(subSection, "PrimaryKey", pk) == false))
							{
								msg = "Failed To Update Configuration: DiffTable PrimaryKey.";
							}
						}
					}

				}

				
			}
			else if (IndexDbType.INDEX_DB_TYPE_NOTES.equals(type))
			{
				// Fetch fields are handled as in the database branch: missing names become TEXT
				// definitions at the front of the caller's list before the base settings are
				// written. The loop relies on the non-empty definition list that validation
				// already requires.
				NotesIndexDbInfo indexDbInfo = (NotesIndexDbInfo)info;
				String subSection = "DB-" + info.getName() + "/Notes";

				StringList fetchFields = indexDbInfo.listFetchField();
				if (fetchFields != null && fetchFields.getSize() > 0)
				{
					boolean isEqual = false;
					FieldDefList fieldDefs = indexDbInfo.listFieldDef();
					StringBuffer fetchFieldString = new StringBuffer();
					for (short i1 = 0; i1 < fetchFields.getSize(); i1++)
					{
						isEqual = false;
						String fetchField = fetchFields.getElement(i1);
						for (short j = 0; j < fieldDefs.getSize(); j++)
						{
							FieldDef fieldDef = fieldDefs.getElement(j);
							if (fieldDef.getName().equalsIgnoreCase(fetchField))
							{
								isEqual = true;
								break;
							}
						}

						if (!isEqual)
						{
							FieldDef fieldDef = new FieldDef();
							fieldDef.initialize(fetchField, FieldDataType.FIELD_DATATYPE_TEXT);
							fieldDefs.insert((short)0, fieldDef);
						}

						if (fetchFieldString.length() == 0)
							fetchFieldString.append(fetchField);
						else
							fetchFieldString.append(",").append(fetchField);
					}

					// Unlike the database branch, an empty joined list counts as a failure here.
					if ((fetchFieldString.length() == 0)
						|| (config.setValue(subSection, "FetchFields",fetchFieldString.toString()) == false))
					{
						msg = "Failed To Update Configuration: FetchFields.";
					}

				}

				if (msg == null 
					&& (indexDbInfo.getFetchPlugin() != null)
					&& (config.setValue(subSection, "FetchPlugin", indexDbInfo.getFetchPlugin()) == false))
				{
					msg = "Failed To Update Configuration: FetchPlugin.";
				}
				
				if (msg == null
					&& (indexDbInfo.getIncrementalDateField() != null)
					&& (config.setValue(subSection, "IncrementalDateField", indexDbInfo.getIncrementalDateField()) == false))
				{
					msg = "Failed To Update Configuration: IncrementalDateField.";
				}

				if (msg == null)
					msg = serializeBaseIndexDbInfo(indexDbInfo);
				
				if (msg == null)
				{
					if ((indexDbInfo.getAclType() != null) && (config.setValue(section, "ACLType",indexDbInfo.getAclType().toString()) == false))
						msg = "Failed To Update Configuration: ACLType.";
					else if (config.setValue(section, "Target", "Notes;Server="+ indexDbInfo.getServer()+ ";Password="+ (indexDbInfo.getPassword() == null ? "": indexDbInfo.getPassword())+ ";Database="+ indexDbInfo.getDatabase()) == false)
						msg = "Failed To Update Configuration: Target.";
					else if (config.setValue(section, "PhraseFile", (String)info.getInfo("PhraseFile")) == false)
						msg = "Failed To Update Configuration: PhraseFile.";
					else if ((indexDbInfo.getHomeUrl() != null) && (!"".equals(indexDbInfo.getHomeUrl()))
							&& (config.setValue(subSection, "HomeURL", indexDbInfo.getHomeUrl()) == false))
					{
						msg = "Failed To Update Configuration: HomeURL.";
					}
					else if (config.setValue(subSection, "Formula", indexDbInfo.getFormula()) == false)
						msg = "Failed To Update Configuration: Formula.";
				}

				if (msg == null)
				{
					// subSection now names DB-<db>/DvlFieldMap and stays so for AllowUser below,
					// which is why the reader looks for AllowUser among the map's keys.
					subSection = "DB-" + info.getName() + "/DvlFieldMap";

					if (indexDbInfo.listDvlFieldMap() != null)
					{
						StringBuffer stringFields;
						Iterator keys = indexDbInfo.listDvlFieldMap().keySet().iterator();
						String stringFieldsValue = config.getValue(section, "StringFields");
						// Starts from the StringFields value serializeBaseIndexDbInfo has just
						// written, so referenced names are appended to it instead of replacing it.
						stringFields = new StringBuffer(stringFieldsValue != null ? stringFieldsValue.trim() : "");
						
						FieldDefList fields = info.listFieldDef();
						StringList dvlFieldList = new StringList();
						
						while (keys.hasNext())
						{
							String key = (String)keys.next();

							dvlFieldList.add(key);
							if (config.setValue(subSection, key, indexDbInfo.getDvlFieldMap(key)) == false)
							{
								msg = "Failed To Update Configuration: DvlFieldMap.";
								break;
							}

							// Collect the field names referenced by the map value
							StringTokenizer parser = new StringTokenizer((String)indexDbInfo.listDvlFieldMap().get(key), ";{}");
							while (parser.hasMoreTokens())
							{
								String token = parser.nextToken();

								String[] element = token.split(",");
								if (element.length == 1) {
									dvlFieldList.add(element[0]);
								}
								else
								{
									for (i = 0; i < element.length; i++)
									{
										if (i == 1)
											continue;
										String[] fieldValues = element[i].split("\\+");
										if (fieldValues.length == 1) {
											dvlFieldList.add(fieldValues[0]);
										}
										else
										{
											for (int j = 0; j < fieldValues.length; j++)
											{
												if ((!fieldValues[j].startsWith("\"")) && (!fieldValues[j].endsWith("\""))) {
													dvlFieldList.add(fieldValues[j]);
												}
											}
										}
									}
								}
							}
						}

						// Each collected name is handled only at its first occurrence, compared
						// without case, and is skipped when a field definition or a fetch field
						// already has that name; the rest are appended to StringFields. Continuing
						// the example, with only Author defined as a field, Owner, Dept and Unit
						// are added.
						for (i = 0; i < dvlFieldList.getSize(); i++)
						{
							boolean isExist = false;
							String checkDvlField = dvlFieldList.getElement(i);
							// skip names already listed earlier
							for(int j =0; j < dvlFieldList.getSize(); j++)
							{
								if(checkDvlField.equalsIgnoreCase(dvlFieldList.getElement(j)) && i >j)
								{
									isExist = true;
									break;
								}
							}
							
							if(isExist)
							{
							    continue;
							}
							
							isExist = false;
							for (short i1 = 0; i1 < fields.getSize(); i1++)
							{
								FieldDef field = fields.getElement(i1);
								if(checkDvlField.equalsIgnoreCase(field.getName()) )
								{
									isExist = true;
									break ;
								}
							}
							
							if(isExist)
								continue;

							isExist = false;
							for(int j1 = 0; fetchFields != null && j1 < fetchFields.getSize(); j1 ++)
							{
								if(checkDvlField.equalsIgnoreCase(fetchFields.getElement(j1)))
								{
									isExist = true;
									break;
								}
							}
							
							if(isExist)
								continue;
							
							if(stringFields.length() > 0)
								stringFields.append(",").append(checkDvlField);
							else
								stringFields.append(checkDvlField);
						}

						// add the fields that are not defined yet to StringFields
						if(stringFields.length() >0)
						{
							if(config.setValue(section, "StringFields",stringFields.toString()) == false)
							{
								msg = "Failed To Update Configuration: DvlFieldMap and StringFields.";
							}
						}
					}
					
					// Allowed users are joined with ";" and stored in the DvlFieldMap subsection;
					// the reader splits them on ";".
					if ((msg == null)&& (indexDbInfo.getAllowUsers() != null)
							&& (indexDbInfo.getAllowUsers().getSize() != 0)
							&& (!config.setValue(subSection, "AllowUser", indexDbInfo.getAllowUsers().toString(";")))) {
						msg = "Failed To Update Configuration: AllowUser.";
					}

					if (msg == null)
						msg = serializeFieldMap(indexDbInfo.getName(), indexDbInfo.listFieldDef());
				}
				
			}
			else
				msg = "Invalid IndexDbInfo Type.";

			// When Log/IndexerProp names a template, it is copied to
			// <WorkingDir>/log/<db>_index.prop with the placeholder filled in, and that path is
			// recorded as LogProp under DB-<db>/Service. A configured but missing template fails
			// the whole serialization. Example: WorkingDir /srv and database news give
			// /srv/log/news_index.prop.
			if (msg == null) 
			{
				String tmpPath = config.getValue("Log", "IndexerProp");
				if(tmpPath != null && !"".equals(tmpPath = tmpPath.trim()))
				{
					String logPath = config.getValue("System", "WorkingDir") + File.separator + "log" + File.separator + info.getName() + "_index.prop";
	
					File fileSystem = new File(tmpPath);
					StringBuffer tmpContent = new StringBuffer();
					if(fileSystem.exists())
					{
						BufferedReader br = new BufferedReader(new FileReader(fileSystem));
						BufferedWriter bw = null;
						try
						{
							File logFile = new File(logPath);
							if(logFile.exists() == false)
							{
								logFile.createNewFile();
							}
							bw = new BufferedWriter(new FileWriter(logFile));
						
							// Copy the template, replacing %DBName% with the index db name
							while(br.ready()){
								int read = br.read();
								char readChar = (char)read;
								if("%DBName%".charAt(tmpContent.length()) == readChar)
								{
									tmpContent.append(readChar);
									// Eight is the length of "%DBName%", so a full match writes
									// the name in its place and starts over.
									if(tmpContent.length() == 8)
									{
										bw.write(info.getName(), 0, info.getName().length());
										tmpContent.setLength(0);
									}
								}else{
									if(tmpContent.length() > 0)
									{
										bw.write(tmpContent.toString(), 0, tmpContent.length());
										tmpContent.setLength(0);
										bw.write(read);
									}else
									{
										bw.write(read);
									}
								}
							}
							// A partial match left at the end of the file, such as a trailing
							// "%DB", is written out unchanged.
							if(tmpContent.length() > 0)
								bw.write(tmpContent.toString(), 0, tmpContent.length());
							String subSection = "DB-" + info.getName() + "/Service";
							if(config.setValue(subSection, "LogProp", logPath) == false)
								msg = "Failed To Update Configuration: LogProp";
						}catch(Exception e){
							// The exception is rethrown unchanged; the finally block still closes
							// both reader and writer.
							throw e;
						}finally{
							if(br!=null)
								br.close();
							if(bw!=null)
								bw.close();
						}
					}else{
						msg = "The indexer.prop does not exist.";
					}
				}
			}

			// The main configuration is saved only after every write succeeded, and the ENLP
			// configuration only after that.
			if (msg == null && config.save() == false)
				msg = "Failed To Save Configuration";

			if (msg == null && enlpConfig != null && enlpConfig.save() == false)
				msg = "Failed To Save ENLP Configuration";

			// On failure the DB-<name> section is removed from the in-memory configuration, and
			// dropping the cached ENLP configuration discards its unsaved edits, so the next
			// access reloads the file.
			if (msg != null)
			{
				config.removeSection(section);

				if (enlpConfig != null)
					enlpConfig = null;
			}
		}

		return msg;
	}

	/**
	 * Writes the settings all types share into DB-<name>, then the accuracy and explicit field
	 * maps, the cache directory, the Options subsection, the typed field lists, document refiners
	 * and finally the ENLP settings. Each stage runs only if the ones before it left msg null, so
	 * the first failure is what the caller sees.
	 */
	private String serializeBaseIndexDbInfo(BaseIndexDbInfo info) throws Exception
	{
		String msg = null;
		String sectionName = "DB-" + info.getName();

		// Booleans are stored as Yes or No, MaxResult only when it is not -1,
		// ReserveTextFieldParaNum only when zero or more, and LogDocID is always set to No. The
		// reader treats anything but No as true for the two flags.
		if (config.setValue(sectionName, "IndexCompression", info.isIndexCompression()?"Yes":"No") == false)
			msg = "Failed To Update Configuration: IndexCompression.";
		else if (config.setValue(sectionName, "EnableCache", info.isEnableCache()?"Yes":"No") == false)
			msg = "Failed To Update Configuration: EnableCache.";
		else if (info.getMaxResult() != -1 && config.setValue(sectionName, "MaxResult", String.valueOf(info.getMaxResult())) == false)
			msg = "Failed To Update Configuration: MaxResult.";
		else if (info.getTimeFormat() != null && config.setValue(sectionName, "TimeFormat", info.getTimeFormat()) == false)
			msg = "Failed To Update Configuration: TimeFormat.";
		else if (info.getDisplayTimeFormat() != null && config.setValue(sectionName, "DisplayTimeFormat", info.getDisplayTimeFormat()) == false)
			msg = "Failed To Update Configuration: DisplayTimeFormat.";
		else if (info.getDisplayName() != null && config.setValue(sectionName, "Name", info.getDisplayName()) == false)
			msg = "Failed To Update Configuration: DisplayName.";
		else if (info.getReserveTextFieldParaNum() > -1 && config.setValue(sectionName, "ReserveTextFieldParaNum", String.valueOf(info.getReserveTextFieldParaNum())) == false)
			msg = "Failed To Update Configuration: ReserveTextFieldParaNum.";
		else if (info.getDescription() != null && !info.getDescription().equals("") && config.setValue(sectionName, "Description", info.getDescription()) == false)
			msg = "Failed To Update Configuration: Description.";
		else if (config.setValue(sectionName, "LogDocID", "No") == false)
			msg = "Failed To Update Configuration: LogDocID.";
		else if (config.setValue(sectionName, "Composers", (String)info.getInfo("Composers")) == false)
			msg = "Failed To Update Configuration: Composers.";
		else if (config.setValue(sectionName, "IndexDir", info.getIndexPath()) == false)
			msg = "Failed To Update Configuration: IndexDir.";
		else if (info.listFileExtractor() != null && (info.listFileExtractor().isEmpty() == false) && config.setValue(sectionName, "FileExtractors", info.listFileExtractor().toString(",")) == false)
			msg = "Failed To Update Configuration: FileExtractors.";
		else if ((info.getDataConverterType() != null) && (config.setValue(sectionName, "DataConverters", info.getDataConverterType().toString()) == false))
			msg = "Failed To Update Configuration: DataConverters.";
		else
		{
			// Accuracies share the FieldMap subsection under the key "1" as {field:accuracy,...},
			// and deserializeFieldMap treats that key specially. Example: title 3 and body 1 give
			// {title:3,body:1}. listAccuracyField must return a non-null list.
			List accuracyFieldList = info.listAccuracyField();
			
			if (accuracyFieldList.size() > 0)
			{
				StringBuffer accuracyFieldValue = new StringBuffer();
				for (int i = 0; i < accuracyFieldList.size(); i++)
				{
					String accuracyField = (String)accuracyFieldList.get(i);
					if (accuracyFieldValue.length() > 0)
						accuracyFieldValue.append(",");
					
					accuracyFieldValue.append(accuracyField).append(":").append(info.getAccuracy(accuracyField));
				}
				accuracyFieldValue.insert(0,"{").append("}");
				if (config.setValue("DB-" + info.getName() + "/FieldMap", "1", accuracyFieldValue.toString()) == false)
					msg = "Failed To Update Configuration: FieldMap.";
			}
		}

		
		
		// Explicit field maps are written next, into the same subsection, so a field map keyed "1"
		// would replace the accuracy entry. Because they precede serializeFieldMap, its derived
		// entries do not overwrite them.
		if(msg == null)
		{
			if(info.listFieldMap() != null){
				Iterator keys = info.listFieldMap().keySet().iterator();
				while(keys.hasNext())
				{
					String key = (String)keys.next();
					if(config.setValue("DB-" + info.getName() + "/FieldMap",key , info.getFieldMap(key)) == false){
						msg = "Failed To Update Configuration: FieldMap.";
						break;
					}
				}
			}

			if (msg == null)
			{
				// A blank CacheDir defaults to the index directory plus Cache$, e.g.
				// /idx/news/Cache$; the reader applies the same default when the key is blank.
				if(info.getCacheDir() != null && !"".equals(info.getCacheDir().trim()))
				{
					if(config.setValue(sectionName, "CacheDir", info.getCacheDir()) == false)
						msg = "Failed To Update Configuration: CacheDir.";
				}
				else if(config.setValue(sectionName, "CacheDir", info.getIndexPath() + File.separator + "Cache$") == false)
					msg = "Failed To Update Configuration: CacheDir.";
			}
		
			String subSectionName = "DB-" + info.getName() + "/Options";
			Options options = info.getOptions();

			// AuthorityMethod goes to DB-<name>/Options. For the authority type tested below,
			// System must already hold a non-blank path prefix; otherwise the step fails after
			// AuthorityMethod has been written.
			if (msg == null && options != null && options.getAuthorityMethodType() != null)
			{
				
				if (config.setValue(subSectionName, "AuthorityMethod", options.getAuthorityMethodType().toString()) == false)
					msg = "Failed To Update Configuration: AuthorityMethod in " + subSectionName + ".";
				else if (AuthorityMethodType.NOVELL.equals(options.getAuthorityMethodType()))
				{
					String novellPathPrefix = config.getValue("System", "NovellPathPrefix");
					if ((novellPathPrefix == null) || ("".equals(novellPathPrefix = novellPathPrefix.trim())))
						msg = "Failed To Update Configuration: AuthorityMethodType NOVELL must set NovellPathPrefix with SearchConfigManager.";
				}
			}

			// The eight option flags are copied from the info's generic map.
			// deserializeBaseIndexDbInfo reads back the same list of keys, so both lists must
			// change together.
			if (msg == null)
			{
				
				if (config.setValue(subSectionName, "AuthorityIndex", (String)info.getInfo("AuthorityIndex")) == false)
					msg = "Failed To Update Configuration: AuthorityIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "CategoryIndex", (String)info.getInfo("CategoryIndex")) == false)
					msg = "Failed To Update Configuration: CategoryIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "WildcardIndex", (String)info.getInfo("WildcardIndex")) == false)
					msg = "Failed To Update Configuration: WildcardIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "ExtPhraseIndex", (String)info.getInfo("ExtPhraseIndex")) == false)
					msg = "Failed To Update Configuration: ExtPhraseIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "StemmingIndex", (String)info.getInfo("StemmingIndex")) == false)
					msg = "Failed To Update Configuration: StemmingIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "HomophoneIndex", (String)info.getInfo("HomophoneIndex")) == false)
					msg = "Failed To Update Configuration: HomophoneIndex in " + subSectionName + ".";
				else if (config.setValue(subSectionName, "HomophoneWordIndex", (String)info.getInfo("HomophoneWordIndex")) == false)
					msg = "Failed To Update Configuration: HomophoneWordIndex in " + subSectionName + ".";
				else if(config.setValue(subSectionName, "StrSortBy", (String)info.getInfo("StrSortBy")) == false)
					msg = "Failed To Update Configuration: StrSortBy in " + subSectionName + ".";
				else
				{

					// Groups field names into one comma list per data type. An unrecognised type
					// stops the grouping with a message, yet the lists gathered up to then are
					// still written below.
					FieldDefList fields = info.listFieldDef();
					int size = fields.getSize();
					StringBuffer textFields = new StringBuffer();
					StringBuffer stringFields = new StringBuffer();
					StringBuffer integerFields = new StringBuffer();
					StringBuffer dataFields = new StringBuffer();
					StringBuffer floatFields = new StringBuffer();
					StringBuffer timeFields = new StringBuffer();
					for (short i = 0; i < size; i++)
					{
						FieldDef fieldDef = fields.getElement(i);
						FieldDataType fd = fieldDef.getDataType();
						if (FieldDataType.FIELD_DATATYPE_DATA.equals(fd))
						{
							if (dataFields.length() == 0)
								dataFields.append(fieldDef.getName());
							else
								dataFields.append(",").append(fieldDef.getName());
						}
						else if (FieldDataType.FIELD_DATATYPE_INTEGER.equals(fd))
						{
							if (integerFields.length() == 0)
								integerFields.append(fieldDef.getName());
							else
								integerFields.append(",").append(fieldDef.getName());
						}
						else if (FieldDataType.FIELD_DATATYPE_STRING.equals(fd))
						{
							if (stringFields.length() == 0)
								stringFields.append(fieldDef.getName());
							else
								stringFields.append(",").append(fieldDef.getName());
						}
						else if (FieldDataType.FIELD_DATATYPE_TEXT.equals(fd))
						{
							if (textFields.length() == 0)
								textFields.append(fieldDef.getName());
							else
								textFields.append(",").append(fieldDef.getName());
						}
						else if (FieldDataType.FIELD_DATATYPE_FLOAT.equals(fd))
						{
							if (floatFields.length() == 0)
								floatFields.append(fieldDef.getName());
							else
								floatFields.append(",").append(fieldDef.getName());
						}
						else if (FieldDataType.FIELD_DATATYPE_TIME.equals(fd))
						{
							if (timeFields.length() == 0)
								timeFields.append(fieldDef.getName());
							else
								timeFields.append(",").append(fieldDef.getName());
						}
						else
						{
							msg = "Failed To Update Configuration : Invalid FieldType. [ " + fd + " ]";
							break;
						}
					}

					// Only non-empty lists are written. The reader rebuilds definitions in the
					// order Text, String, Integer, Data, Float, Time, so the original mixed order
					// of definitions is not kept.
					if (textFields.length() != 0 && config.setValue(sectionName, "TextFields", textFields.toString()) == false)
						msg = "Failed To Update Configuration : TextFields";
					else if (stringFields.length() != 0 && config.setValue(sectionName, "StringFields", stringFields.toString()) == false)
						msg = "Failed To Update Configuration : StringFields";
					else if (integerFields.length() != 0 && config.setValue(sectionName, "IntegerFields", integerFields.toString()) == false)
						msg = "Failed To Update Configuration : IntegerFields";
					else if (dataFields.length() != 0 && config.setValue(sectionName, "DataFields", dataFields.toString()) == false)
						msg = "Failed To Update Configuration : DataFields";
					else if (floatFields.length() != 0 && config.setValue(sectionName, "FloatFields", floatFields.toString()) == false)
						msg = "Failed To Update Configuration : FloatFields";
					else if (timeFields.length() != 0 && config.setValue(sectionName, "TimeFields", timeFields.toString()) == false)
						msg = "Failed To Update Configuration : TimeFields";

				}

				
			}
		}

		// Each refiner's properties go to DB-<db>/<refinerName>, and its name is listed once in
		// DocRefiners, compared without case. A failed property write stops that refiner's
		// properties, but the other refiners are still written and DocRefiners is then skipped.
		if (msg == null && info.listRefiner() != null && (info.listRefiner().isEmpty() == false))
		{
			StringList docRefiners = new StringList();
			for (int i = 0; i < info.listRefiner().size(); i++)
			{
				RefinerInfo refinerInfo = (RefinerInfo)info.listRefiner().get(i);
				StringList propertyKeys = refinerInfo.listPropertyKey();
				String subSectionName = "DB-" + info.getName() + "/" + refinerInfo.getName();
				for (int j = 0; j < propertyKeys.getSize(); j++)
				{
					String key = propertyKeys.getElement(j);
					if (config.setValue(subSectionName, key, refinerInfo.getProperty(key)) == false)
					{
						msg = "Failed To Update Configuration : DocRefiners";
						break;
					}
				}

				boolean isExist = false;
				for (int j = 0; j < docRefiners.getSize(); j++)
					if (docRefiners.getElement(j).equalsIgnoreCase(refinerInfo.getName()))
					{
						isExist = true;
						break;
					}

				if (isExist == false)
					docRefiners.add(refinerInfo.getName());
			}

			if (msg == null && docRefiners.getSize() != 0 && config.setValue(sectionName, "DocRefiners", docRefiners.toString(",")) == false)
				msg = "Failed To Update Configuration : DocRefiners";

		}

		// ENLP settings come last and are written only when everything before them succeeded.
		if (msg == null)
			msg = serializeENLP(info);

		return msg;
	}

	/**
	 * Does nothing when the info has no EnlpInfo. Otherwise Enlp/IniFile must be set and the file
	 * must load, or an exception is thrown rather than a message returned. It fills section
	 * DB-<db> of the ENLP configuration with raw data fields, working paths, the required
	 * FilterKernel, one key per algorithm naming its module section, the Algorithm list and every
	 * field path. A blank ENLP index path is replaced on the info by Enlp/DefaultIndexDir plus the
	 * database name.
	 */
	private String serializeENLP(BaseIndexDbInfo info) throws Exception
	{
		String msg = null;
		String enlpIniPath = config.getValue("Enlp", "IniFile");
		String sectionName = "DB-" + info.getName();

		if (info.getEnlp() != null)
		{
			if (enlpIniPath == null)
				throw new Exception("IniFile of Enlp section does not exist.");
			
			if (enlpConfig == null)
			{
				File enlpIniFile = new File(enlpIniPath);
				if (enlpIniFile.exists())
				{
					Configuration c = new Configuration();
					if (c.load(enlpIniPath, false) == true)
						enlpConfig = c;
				}
			}

			if (enlpConfig == null)
				throw new Exception("ENLP's configuration file does not exist.");

			String enlpDbPath = info.getEnlp().getIndexPath();
			if (enlpDbPath == null || "".equals(enlpDbPath = enlpDbPath.trim()))
			{
				enlpDbPath = config.getValue("Enlp", "DefaultIndexDir") + File.separator + info.getName();
				info.getEnlp().setIndexPath(enlpDbPath);
			}
			
			StringBuffer rawDataFields = null;
			if (info.getEnlp().getRawDataFields() != null)
			{
				List rawDataFieldList = info.getEnlp().getRawDataFields();
				rawDataFields = new StringBuffer();
				for (int i = 0; i < rawDataFieldList.size(); i++)
				{
					if (rawDataFields.length() > 0)
						rawDataFields.append(",");
					rawDataFields.append(rawDataFieldList.get(i));
				}
			}
			
			// A null FilterKernel counts as a failure, so an ENLP definition must supply one.
			if (rawDataFields != null && rawDataFields.length() > 0 && enlpConfig.setValue(sectionName, "RAW_DATA_FIELD", rawDataFields.toString()) == false)
				msg = "Failed To Update ENLP Configuration : RAW_DATA_FIELD.";
			else if (enlpConfig.setValue(sectionName, "Inc_Info", info.getEnlp().getIncInfoPath()) == false)
				msg = "Failed To Update ENLP Configuration : Inc_Info.";
			else if (enlpConfig.setValue(sectionName, "WorkingDir_ID", info.getEnlp().getWorkingDirIdPath()) == false)
				msg = "Failed To Update ENLP Configuration : WorkingDir_ID.";
			else if (enlpConfig.setValue(sectionName, "WorkingDir_DocKey", info.getEnlp().getWorkingDirDocKeyPath()) == false)
				msg = "Failed To Update ENLP Configuration : WorkingDir_DocKey.";
			else if (info.getEnlp().getFilterKernel() == null || enlpConfig.setValue(sectionName, "FilterKernel", info.getEnlp().getFilterKernel()) == false)
				msg = "Failed To Update ENLP Configuration : FilterKernel.";
			else
			{
				StringBuffer algorithms = new StringBuffer();
				List types = info.getEnlp().listAlgorithms();
				Iterator i = types.iterator();
				String moduleSectionName = null;
				algorithmLoop:
				while (i.hasNext())
				{
					AlgorithmInfo algorithmInfo = (AlgorithmInfo)i.next();
					AlgorithmModule algorithmModule = algorithmInfo.getModule();
					if (algorithms.length() > 0)
						algorithms.append(";");
					algorithms.append(algorithmInfo.getName());
					
					// Module sections are named "<module>-<version>", or "<module>-<db>" when no
					// version is set. Example: module Seg with version 2 gives Seg-2, shared by
					// every database using that version; without a version, database news gives
					// Seg-news, which isEnlpExist later treats as owned by news.
					moduleSectionName = algorithmModule.getName();
					if (algorithmModule.getVersion() != null && !"".equals(algorithmModule.getVersion()))
					{
						moduleSectionName = moduleSectionName + "-" + algorithmModule.getVersion();
					}
					else
					{
						moduleSectionName = moduleSectionName + "-" + info.getName();
					}
					
					StringList tempList = enlpConfig.listParameter(moduleSectionName);
					List propertyKeyList = algorithmModule.listPropertyKey();
					
					// Module properties are written only when the module section is still empty
					if ((tempList == null || tempList.getSize() == 0) && propertyKeyList != null && propertyKeyList.size() > 0)
					{
						for (int k = 0; k < propertyKeyList.size(); k++)
						{
							String propertyKey = (String)propertyKeyList.get(k);
							String propertyValue = algorithmModule.getProperty(propertyKey);
							// A blank StopwordPath falls back to System/StopwordFile, and a blank
							// LexiconPath to the FIELDS_INDEX_DB_TERM_EXTRACTOR2 field path plus
							// extractlex.dat, e.g. /enlp/news/te2/extractlex.dat.
							if (propertyKey.equalsIgnoreCase("StopwordPath"))
							{
								if (propertyValue == null || "".equals(propertyValue = propertyValue.trim()))
									propertyValue = config.getValue("System", "StopwordFile");
							}
							if (propertyKey.equalsIgnoreCase("LexiconPath"))
							{
								if (propertyValue == null || "".equals(propertyValue = propertyValue.trim()))
									propertyValue = info.getEnlp().getFieldPath("FIELDS_INDEX_DB_TERM_EXTRACTOR2") + File.separator + "extractlex.dat";
							}
							
							if (enlpConfig.setValue(moduleSectionName, propertyKey, propertyValue) == false)
							{
								msg = "Failed To Update ENLP Configuration : Algorithm[" + algorithmInfo.getName() + "], Module[" + moduleSectionName + "]";
								// The labeled break leaves the whole algorithm loop, so the
								// Algorithm list below is not written either.
								break algorithmLoop;
							}
						}
					}
					if (enlpConfig.setValue(sectionName, algorithmInfo.getName(), moduleSectionName) == false)
					{
						msg = "Failed To Update ENLP Configuration : Algorithm[" + algorithmInfo.getName() + "].";
						break;
					}
				}
				
				// Algorithm names are joined with ";", the separator isEnlpExist and
				// deserializeENLP split on.
				if (msg == null && algorithms.length() > 0)
				{
					if (enlpConfig.setValue(sectionName, "Algorithm", algorithms.toString()) == false)
					{
						msg = "Failed To Update ENLP Configuration : Algorithm.";
					}
				}
				
				if (msg == null)
				{
					// Each field path becomes its own key in the section; deserializeENLP later
					// recognises these by their FIELD prefix.
					Map fieldPaths = info.getEnlp().listFieldPaths();
					i = fieldPaths.keySet().iterator();
					while (i.hasNext())
					{
						String field = (String)i.next();
						String path = info.getEnlp().getFieldPath(field);
						
						if (enlpConfig.setValue(sectionName, field, path) == false)
						{
							msg = "Failed To Update ENLP Configuration : " + field + "=" + path + ".";
							break;
						}
					}
				}
			}
		}
		
		return msg;
	}
	
	/**
	 * Rebuilds the info's EnlpInfo from section DB-<db> of the ENLP configuration. It loads the
	 * file afresh on each call; if that load fails, a configuration already cached is used
	 * instead, and only when neither exists is an error returned. An unset or blank IniFile means
	 * no ENLP data and no error. The index path is not read from the file but recomputed as
	 * Enlp/DefaultIndexDir plus the database name.
	 */
	private String deserializeENLP(BaseIndexDbInfo info) throws Exception
	{
		String msg = null;
		String enlpIniPath = config.getValue("Enlp", "IniFile");

		if (enlpIniPath != null && !"".equals(enlpIniPath = enlpIniPath.trim()))
		{			
			Configuration c = new Configuration();
			if (c.load(enlpIniPath, false) == true)
				enlpConfig = c;
	
			if (enlpConfig != null)
			{
				String sectionName = "DB-" + info.getName();
				StringMap enlpData = enlpConfig.listValue(sectionName);
				if(enlpData != null && enlpData.getSize() > 0){
					EnlpInfo enlpInfo = new EnlpInfo();
					String enlpIndexPath = config.getValue("Enlp", "DefaultIndexDir") + File.separator + info.getName();
					enlpInfo.setIndexPath(enlpIndexPath);
					StringList keys = enlpData.listKey();
					String key = null;
					for(int i = 0; i < keys.getSize(); i ++){
						key = keys.getElement(i);
						if("Inc_Info".equalsIgnoreCase(key)){
							enlpInfo.setIncInfoPath(enlpData.getValue(key));
						}else if("WorkingDir_ID".equalsIgnoreCase(key)){
							enlpInfo.setWorkingDirIdPath(enlpData.getValue(key));
						}else if("WorkingDir_DocKey".equalsIgnoreCase(key)){
							enlpInfo.setWorkingDirDocKeyPath(enlpData.getValue(key));
						}else if("RAW_DATA_FIELD".equalsIgnoreCase(key)){
							// RAW_DATA_FIELD is split on "," into a modifiable ArrayList, matching
							// the comma join in serializeENLP.
							enlpInfo.setRawDataFields(new ArrayList(Arrays.asList(enlpData.getValue(key).split(","))));
						}else if("FilterKernel".equalsIgnoreCase(key)){
							enlpInfo.setFilterKernel(enlpData.getValue(key));
						}else if("Algorithm".equalsIgnoreCase(key)){
							String moduleSection = null;
							String[] algorithms = enlpData.getValue(key).split(";");
							for(int j = 0; j < algorithms.length; j ++){
								AlgorithmInfo algorithmInfo = new AlgorithmInfo();
								algorithmInfo.setName(algorithms[j]);
								
								moduleSection = enlpData.getValue(algorithms[j]);
								if(moduleSection != null && !"".equals(moduleSection = moduleSection.trim()))
								{
									// The module section name is split on at most two hyphens: the
									// first two parts form the module name and the remainder the
									// version, e.g. Term-Ext-2.1 gives module Term-Ext and version
									// 2.1. A name with fewer than two hyphens, such as Seg-news,
									// leaves the algorithm without a module.
									String[] temp = moduleSection.split("-", 3);
									if(temp.length > 2)
									{
										String module = temp[0] + "-" + temp[1];
										String version = "";
										// With a split limit of 3 this loop runs once, so the
										// version is the whole remainder, hyphens included.
										for(int t = 2; t < temp.length; t ++)
										{
											version += temp[t];								
										}
										
										AlgorithmModule algorithmModule = new AlgorithmModule();
										algorithmModule.setName(module);
										algorithmModule.setVersion(version);
										StringList propertyKeyList = enlpConfig.listParameter(moduleSection);
										if(propertyKeyList != null && propertyKeyList.getSize() > 0)
										{
											for(int k = 0; k < propertyKeyList.getSize(); k ++)
											{
												String propertyKey = propertyKeyList.getElement(k);
												algorithmModule.setProperty(propertyKey, enlpConfig.getValue(moduleSection, propertyKey));
											}
										}
										
										algorithmInfo.setModule(algorithmModule);
									}
								}
								
								enlpInfo.addAlgorithm(algorithmInfo);
							}
						}else if(key.startsWith("FIELD")){
							enlpInfo.addFieldPath(key, enlpData.getValue(key));
						}
					}
	
					info.setEnlp(enlpInfo);
				}
	
				// Cleared after reading so a later serializeENLP or isEnlpExist reloads the file
				// instead of using this copy.
				enlpConfig = null;
			}
			else
				msg = "ENLP's configuration file does not exist.";
		}

		return msg;
	}
	
	/**
	 * Rebuilds an IndexDbInfo from section DB-<dbName>. The type is chosen by which composer name
	 * the Composers value contains, tested in the order database, local files, Notes, remote
	 * files; any other non-blank value gives a custom info that reads only base settings. On any
	 * failure the partly built info is discarded, errorMessage receives the reason and null is
	 * returned.
	 */
	private IndexDbInfo deserializeIndexDbInfo(String dbName) throws Exception
	{
		LocalFileIndexDbInfo localFileIndexDbInfo = null;
		RemoteFileIndexDbInfo remoteFileIndexDbInfo = null;
		DatabaseIndexDbInfo databaseIndexDbInfo = null;
		NotesIndexDbInfo notesIndexDbInfo = null;
		IndexDbInfo dbInfo = null;
		String msg = null;
		String section = "DB-" + dbName;
		StringList matchedSections = config.listSection(section);
		if (matchedSections != null && matchedSections.getSize() > 0)
		{
			String composer = config.getValue(section, "Composers");
			// A missing Composers value becomes "", which matches no composer and ends in "Invalid
			// IndexDbType.".
			composer = (composer == null)?"":composer;
			if (composer.indexOf(Composer.DATABASE.toString()) != -1)
			{
				dbInfo = new DatabaseIndexDbInfo(config);
				dbInfo.initialize(dbName);
				databaseIndexDbInfo = (DatabaseIndexDbInfo)dbInfo;
				databaseIndexDbInfo.setInfo("Composers", composer);
				msg = deserializeBaseIndexDbInfo(databaseIndexDbInfo);
				String temp = null;
				temp = config.getValue(section, "Target");
				if(temp != null && temp.startsWith("DATABASE;"))
				{
					temp = temp.substring("DATABASE;".length());
					databaseIndexDbInfo.setConnectionString(temp);
				}
				
				String subSection = "DB-" + dbName + "/Database";
				databaseIndexDbInfo.setPathRoot(config.getValue(subSection, "PathRoot"));
				temp = config.getValue(subSection, "PathFields");
				StringList pathFields = null;
				if ((temp != null) && !("".equals(temp)))
				{
					StringTokenizer tokens = new StringTokenizer(temp, ",");
					pathFields = new StringList();
					while (tokens.hasMoreTokens())
					{

						temp = tokens.nextToken();
						pathFields.add(temp);
					}
					databaseIndexDbInfo.setPathFieldList(pathFields);
				}
				temp = config.getValue(subSection, "FetchFields");
				StringList stringList = null;

				if ((temp != null) && (!("".equals(temp))))
				{
					StringTokenizer tokens = new StringTokenizer(temp, ",");

					stringList = new StringList();

					while (tokens.hasMoreTokens())
					{
						temp = tokens.nextToken();
						stringList.add(temp);
					}

					
					databaseIndexDbInfo.setFetchFieldList(stringList);
				}

				databaseIndexDbInfo.setFetchTable(config.getValue(subSection, "FetchTable"));
				StringTokenizer tokens;
				String[] primaryKeyTypes = null;
				// PrimaryKey is a comma list, and PrimaryKeyType is split with limit -1 so
				// trailing empty types keep their positions; key k gets type k. Example: ID,SEQ
				// with INT, gives ID type INT and SEQ type "". Without PrimaryKeyType every key
				// gets "". A missing or empty PrimaryKey fails the whole read.
				temp = config.getValue(subSection, "PrimaryKey");
				String temp2 = config.getValue(subSection, "PrimaryKeyType");
				if ((temp2 != null) && (!("".equals(temp2))))
					primaryKeyTypes = temp2.split(",", -1);
				if ((temp != null) && (!("".equals(temp))))
				{
					tokens = new StringTokenizer(temp, ",");
					// A value made only of commas, such as ",,", yields no tokens and is reported
					// as an invalid primary key.
					if (tokens.countTokens() == 0)
					{
						msg = "Fail To Initialize IndexDbInfo: " + dbName + ", Invalid PrimaryKey.";
					}
					else
					{
						StringMap pkList = new StringMap();
						if (primaryKeyTypes == null)
						{
							while (tokens.hasMoreTokens())
								pkList.add(tokens.nextToken(), "");
						}
						else
						{
							for (int k = 0; tokens.hasMoreTokens(); k++)
								pkList.add(tokens.nextToken(), primaryKeyTypes[k]);
						}
						databaseIndexDbInfo.setPrimaryKeyList(pkList);
					}

				}
				else
				{
					msg = "Fail To Initialize IndexDbInfo: " + dbName + ", Invalid PrimaryKey.";
				}

				if (msg == null)
				{
					temp = config.getValue(subSection, "PathEncoding");
					if((temp != null) && !("".equals(temp)))
					{
						databaseIndexDbInfo.setPathEncoding(PathEncoding.getInstance(temp));

					}

					temp = config.getValue(subSection, "Condition");
					if((temp != null) && !("".equals(temp)))
					{
							databaseIndexDbInfo.setCondition(temp);

					}

					temp = config.getValue(subSection, "CheckUniquePKDegree");
					if((temp != null) && !("".equals(temp)))
					{
							databaseIndexDbInfo.setPKCheckMode(PKCheckMode.getInstance(temp));
					}

					temp = config.getValue(subSection, "HomeURL");
					if((temp != null) && !("".equals(temp)))
					{
						databaseIndexDbInfo.setHomeUrl(temp);
					}

				}

				if (msg == null)
				{
					subSection = "DB-" + dbName + "/Database/Lobs";
					// Each key is a data column initialised into a Lobs, and its value
					// "<documentColumn>,<type>" is parsed with Integer.parseInt, which throws on a
					// non-numeric type. Values with fewer than two parts are left out without a
					// message, and the map is set only when something was added.
					StringMap values = config.listValue(subSection);
					if ((values != null) && (values.isEmpty() == false))
					{
						StringList keys = values.listKey();
						LobsMap lobsMap = new LobsMap();
						Lobs lob;
						String[] stringArray;
						for (int i = 0; i < keys.getSize(); i++)
						{
							temp = keys.getElement(i);
							lob = new Lobs();
							boolean success = lob.initialize(temp);
							if (success == false)
							{
								msg = "Fail To Initialize IndexDbInfo: " + dbName + ", Invalid Lobs: " + temp;
								break;
							}
							temp2 = values.getValue(temp);
							stringArray = temp2.split(",");
							if(stringArray.length >= 2)
							{
								lob.setDocumentColumn(stringArray[0]);
								lob.setIdentifyType(IdentifyType.getInstance(Integer.parseInt(stringArray[1])));

								success = lobsMap.add(lob);
								if (success == false)
								{
									msg = "Fail To Initialize IndexDbInfo: " + dbName + ", Invalid Lobs: " + temp;
									break;
								}
							}
						}

						if (lobsMap.isEmpty() == false)
							databaseIndexDbInfo.setLobsList(lobsMap);
					}
				}

				if (msg == null)
				{
					subSection = "DB-" + dbName + "/Database/Incremental";
					temp = config.getValue(subSection, "DiffTable");
					if ((temp != null) && !("".equals(temp)))
					{
						databaseIndexDbInfo.setDiffTable(temp);
					}
				}
				
			}
			else if (composer.indexOf(Composer.LOCALFILES.toString()) != -1)
			{
				dbInfo = new LocalFileIndexDbInfo(config);
				dbInfo.initialize(dbName);
				localFileIndexDbInfo = (LocalFileIndexDbInfo)dbInfo;
				localFileIndexDbInfo.setInfo("Composers", composer);

				// Local and remote file databases read the base settings first, then their
				// targets.
				msg = deserializeBaseIndexDbInfo(localFileIndexDbInfo);
				if (msg == null)
					msg = deserializeTarget(dbName, localFileIndexDbInfo);
			}
			else if (composer.indexOf(Composer.NOTES.toString()) != -1)
			{
				dbInfo = new NotesIndexDbInfo(config);
				dbInfo.initialize(dbName);
				notesIndexDbInfo = (NotesIndexDbInfo)dbInfo;
				notesIndexDbInfo.setInfo("Composers", composer);
				msg = deserializeBaseIndexDbInfo(notesIndexDbInfo);
				String temp;
				String[] stringArray;
				
				if(msg == null)
				{
					// Parses the Target format written by serializeIndexDbInfo. Only "Password="
					// values longer than its nine characters set a password, so an empty stored
					// password leaves it unset.
					temp = config.getValue(section, "Target");
					
					if(temp != null && !"".equals(temp)
							&& temp.startsWith("Notes;"))
					{
						temp = temp.substring("Notes;".length());
						stringArray = temp.split(";");
						if(stringArray.length >= 3)
						{
							if(stringArray[0].startsWith("Server="))
								notesIndexDbInfo.setServer(stringArray[0].substring("Server=".length()));
							if(stringArray[1].startsWith("Password="))
							{
								if(stringArray[1].length() > 9)
								notesIndexDbInfo.setPassword(stringArray[1].substring("Password=".length()));
							}
							if(stringArray[2].startsWith("Database="))
								notesIndexDbInfo.setDatabase(stringArray[2].substring("Database=".length()));
						}
					}
				}
				if(msg == null)
				{
					temp = config.getValue(section, "ACLType");
					if(temp != null && !"".equals(temp = temp.trim())){
						notesIndexDbInfo.setAclType(ACLType.getInstance(temp));
					}
				}

				if(msg == null)
				{
					String subSection = "DB-" + dbName + "/Notes";
					// HomeURL and Formula are set as read, null included.
					notesIndexDbInfo.setHomeUrl(config.getValue(subSection, "HomeURL"));
					notesIndexDbInfo.setFormula(config.getValue(subSection, "Formula"));
					temp = config.getValue(subSection, "FetchPlugin");
					if((temp != null) && !("".equals(temp =temp.trim())))
						notesIndexDbInfo.setFetchPlugin(temp);

					temp = config.getValue(subSection, "IncrementalDateField");
					if((temp != null) && !("".equals(temp =temp.trim())))
						notesIndexDbInfo.setIncrementalDateField(temp);
						
					temp = config.getValue(subSection, "FetchFields");
					StringList stringList = null;
					if ((temp != null) && !(("".equals(temp =temp.trim()))))
					{
						StringTokenizer tokens = new StringTokenizer(temp, ",");

						if(tokens.countTokens() > 0){

							stringList = new StringList();

							while (tokens.hasMoreTokens())
							{
								stringList.add(tokens.nextToken());
							}

							notesIndexDbInfo.setFetchFieldList(stringList);
						}
					}
				}
				
				if(msg == null)
				{
					String subSectionName = "DB-" + dbName + "/DvlFieldMap";
					// The AllowUser key becomes the allowed-user list split on ";". Every other
					// key becomes a DvlFieldMap entry, and any STRING field definition of the same
					// name is removed, undoing the serializer's addition of map keys to
					// StringFields.
					StringMap fieldMap = config.listValue(subSectionName);
	
					if ((fieldMap != null) && (fieldMap.isEmpty() == false))
					{
						StringList keys = fieldMap.listKey();
						
						FieldDefList fieldDefList = notesIndexDbInfo.listFieldDef();
						
						for(int i = 0; i < keys.getSize(); i ++)
						{
							String key = keys.getElement(i);
							if("AllowUser".equalsIgnoreCase(key))
							{
								temp = fieldMap.getValue(key);
								if((temp != null) && !"".equals(temp = temp.trim()))
								{
									StringList stringList = new StringList();
									stringList.add(temp, ";");
									notesIndexDbInfo.setAllowUsers(stringList);
								}
							}else
							{
								String fieldMapValue = fieldMap.getValue(key);
								notesIndexDbInfo.addDvlFieldMap(key, fieldMapValue);
								// drop string fields that are now mapped
								for(short j = 0; j < fieldDefList.getSize(); )
								{
									FieldDef fieldDef = fieldDefList.getElement(j);
									if((fieldDef.getDataType().equals(FieldDataType.FIELD_DATATYPE_STRING))
											&& (fieldDef.getName().equalsIgnoreCase(key)))
									{
										// j is not advanced after a removal because the following
										// definitions shift down into slot j.
										fieldDefList.remove(j);
									}
									else{
										j ++;
									}
								}
							}
						}
					}
						
					StringMap stringMap = new StringMap();
					StringList stringList = notesIndexDbInfo.listFetchField();
					if(stringList != null && stringList.getSize() > 0)
					{
						for(int i = 0;  i < stringList.getSize(); i ++)
						{
							temp = stringList.getElement(i);
							stringMap.add(temp, temp);
						}
					}
				}
			}
			else if (composer.indexOf(Composer.REMOTEFILES.toString()) != -1)
			{
				dbInfo = new RemoteFileIndexDbInfo(config);
				dbInfo.initialize(dbName);
				remoteFileIndexDbInfo = (RemoteFileIndexDbInfo)dbInfo;
				remoteFileIndexDbInfo.setInfo("Composers", composer);

				msg = deserializeBaseIndexDbInfo(remoteFileIndexDbInfo);
				if (msg == null)
					msg = deserializeTarget(dbName, remoteFileIndexDbInfo);
			}
			else if ((composer != null) && !("".equals(composer.trim())))
			{
				dbInfo = new CustomIndexDbInfo(config);
				dbInfo.initialize(dbName);
				msg = deserializeBaseIndexDbInfo((BaseIndexDbInfo)dbInfo);
			}
			else
				msg = "Invalid IndexDbType.";
		}
		else
			msg = "IndexDb does not exist.";

		// Success leaves "" rather than null in errorMessage.
		if (msg == null)
			errorMessage = "";
		else
		{
			errorMessage = msg;
			dbInfo = null;
		}

		return dbInfo;
	}

	/**
	 * Reads back what serializeBaseIndexDbInfo wrote, then the field map and ENLP data. Field
	 * lists, refiners, field map and ENLP run in turn only while msg stays null. MaxResult and
	 * ReserveTextFieldParaNum are parsed directly and throw NumberFormatException on non-numeric
	 * text.
	 */
	private String deserializeBaseIndexDbInfo(BaseIndexDbInfo info) throws Exception 
	{
		String section = "DB-" + info.getName();
		String value = null;
		String msg = null;

		String subSection = section + "/" + "Options";
		value = config.getValue(subSection, "AuthorityMethod");
		if (value != null)
		{
			Options options = new Options();
			options.setAuthorityMethodType(AuthorityMethodType.getInstance(value.trim()));
			info.setOptions(options);
		}
		// Only keys present in the Options subsection are copied into the generic map.
		for (String optionKey : new String[] {"AuthorityIndex", "CategoryIndex", "WildcardIndex", "ExtPhraseIndex", "StemmingIndex", "HomophoneIndex", "HomophoneWordIndex", "StrSortBy"})
		{
			value = config.getValue(subSection, optionKey);
			if (value != null)
				info.setInfo(optionKey, value);
		}

		info.setIndexPath(config.getValue(section, "IndexDir"));
		value = config.getValue(section, "CacheDir");
		if((value != null) && !("".equals(value.trim())))
		{
			info.setCacheDir(value);
		}
		else
		{
			info.setCacheDir(info.getIndexPath() + File.separator + "Cache$");
		}
		info.setDescription(config.getValue(section, "Description"));
		info.setDisplayName(config.getValue(section, "Name"));

		value = config.getValue(section, "EnableCache");
		// Absent, or anything other than No ignoring case, means true; only No means false.
		info.setEnableCache(value == null || !"No".equalsIgnoreCase(value.trim()) ? true : false);

		value = config.getValue(section, "IndexCompression");
		info.setIndexCompression(value == null || !"No".equalsIgnoreCase(value.trim()) ? true : false);

		value = config.getValue(section, "MaxResult");
		if(value != null && !"".equals(value))
			info.setMaxResult(Long.parseLong(value));
		
		value = config.getValue(section, "ReserveTextFieldParaNum");
		if(value != null && !"".equals(value))
			info.setReserveTextFieldParaNum(Integer.parseInt(value));

		value = config.getValue(section, "TimeFormat");
		if(value != null && !"".equals(value))
			info.setTimeFormat(value);

		value = config.getValue(section, "DisplayTimeFormat");
		if(value != null && !"".equals(value))
			info.setDisplayTimeFormat(value);


		String fileExtractorString = config.getValue(section, "FileExtractors");
		if (fileExtractorString != null && !"".equals(fileExtractorString))
		{
			StringTokenizer fileExtractors = new StringTokenizer(fileExtractorString, ",");
			StringList fileExtractorList = new StringList();
			while (fileExtractors.hasMoreTokens())
				fileExtractorList.add(fileExtractors.nextToken());
			info.setFileExtractorList(fileExtractorList);
		}
		
		value = config.getValue(section, "DataConverters");
		if(value != null && !"".equals(value.trim())){
			info.setDataConverterType(DataConverterType.getInstance(value.trim()));
		}

		String[] stringArray;
		String fieldValue;
		FieldDef fieldDef;
		// Definitions are rebuilt type by type in the order Text, String, Integer, Data, Float,
		// Time. Each list is trimmed as a whole, but the split entries go to FieldDef.initialize
		// without their own trim. The first name that cannot be created or added stops the
		// rebuild.
		FieldDefList fieldDefList = new FieldDefList();
		fieldValue = config.getValue(section, "TextFields");
		if(fieldValue != null && !"".equals(fieldValue.trim()))
		{
			stringArray = fieldValue.trim().split(",");
			for(int i = 0; i < stringArray.length; i ++)
			{
				fieldDef = new FieldDef();
				if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_TEXT))
				{
					if(fieldDefList.add(fieldDef) == false)
					{
						msg = "Fail To Add FieldDef.";
						break;
					}
				}
				else
				{
					msg = "Fail To Create FieldDef.";
					break;
				}
			}
		}
		
		if(msg == null)
		{
			fieldValue = config.getValue(section, "StringFields");
			if(fieldValue != null && !"".equals(fieldValue.trim()))
			{
				stringArray = fieldValue.trim().split(",");
				for(int i = 0; i < stringArray.length; i ++)
				{
					fieldDef = new FieldDef();
					if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_STRING))
					{
						if(fieldDefList.add(fieldDef) == false)
						{
							msg = "Fail To Add FieldDef.";
							break;
						}
					}
					else
					{
						msg = "Fail To Create FieldDef.";
						break;
					}
				}
			}
		}
		
		if(msg == null)
		{
			fieldValue = config.getValue(section, "IntegerFields");
			if(fieldValue != null && !"".equals(fieldValue.trim()))
			{
				stringArray = fieldValue.trim().split(",");
				for(int i = 0; i < stringArray.length; i ++)
				{
					fieldDef = new FieldDef();
					if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_INTEGER))
					{
						if(fieldDefList.add(fieldDef) == false)
						{
							msg = "Fail To Add FieldDef.";
							break;
						}
					}
					else
					{
						msg = "Fail To Create FieldDef.";
						break;
					}
				}
			}
		}
		
		if(msg == null)
		{
			fieldValue = config.getValue(section, "DataFields");
			if(fieldValue != null && !"".equals(fieldValue.trim()))
			{
				stringArray = fieldValue.trim().split(",");
				for(int i = 0; i < stringArray.length; i ++)
				{
					fieldDef = new FieldDef();
					if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_DATA))
					{
						if(fieldDefList.add(fieldDef) == false)
						{
							msg = "Fail To Add FieldDef.";
							break;
						}
					}
					else
					{
						msg = "Fail To Create FieldDef.";
						break;
					}
				}
			}
		}
		
		if(msg == null)
		{
			fieldValue = config.getValue(section, "FloatFields");
			if(fieldValue != null && !"".equals(fieldValue.trim()))
			{
				stringArray = fieldValue.trim().split(",");
				for(int i = 0; i < stringArray.length; i ++)
				{
					fieldDef = new FieldDef();
					if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_FLOAT))
					{
						if(fieldDefList.add(fieldDef) == false)
						{
							msg = "Fail To Add FieldDef.";
							break;
						}
					}
					else
					{
						msg = "Fail To Create FieldDef.";
						break;
					}
				}
			}
		}
		
		if(msg == null)
		{
			fieldValue = config.getValue(section, "TimeFields");
			if(fieldValue != null && !"".equals(fieldValue.trim()))
			{
				stringArray = fieldValue.trim().split(",");
				for(int i = 0; i < stringArray.length; i ++)
				{
					fieldDef = new FieldDef();
					if(fieldDef.initialize(stringArray[i], FieldDataType.FIELD_DATATYPE_TIME))
					{
						if(fieldDefList.add(fieldDef) == false)
						{
							msg = "Fail To Add FieldDef.";
							break;
						}
					}
					else
					{
						msg = "Fail To Create FieldDef.";
						break;
					}
				}
			}

		}
		
		// The info's definitions are replaced only when every name was accepted.
		if (msg == null && info.setFieldDefList(fieldDefList) == false)
			msg = "Fail To Set FieldDefList.";

		if (msg == null)
		{
			
			// Each name in DocRefiners becomes a RefinerInfo whose properties come from
			// DB-<db>/<name>. It is appended to the info's refiner list, which is created here if
			// absent.
			value = config.getValue(section, "DocRefiners");
			if(value != null && !"".equals(value))
			{
				StringTokenizer tokens = new StringTokenizer(value, ",");
				while(tokens.hasMoreTokens())
				{
					String name = tokens.nextToken();
					RefinerInfo refinerInfo = new RefinerInfo();
					refinerInfo.setName(name);
					StringMap propertyMap = config.listValue(section + "/" + name);
					if(propertyMap != null && propertyMap.isEmpty() == false)
					{
						StringList keys = propertyMap.listKey();
						for(int i =0; i < keys.getSize(); i ++){
							String key = keys.getElement(i);
							refinerInfo.setProperty(key, propertyMap.getValue(key));
						}
					}
					List refinerList = info.listRefiner();
					if(refinerList == null)
					{
						refinerList = new ArrayList();
						info.setRefinerList(refinerList);
					}

					refinerList.add(refinerInfo);
				}
			}
		}

		if (msg == null)
			msg = deserializeFieldMap(info);

		if (msg == null)
			msg = deserializeENLP(info);

		return msg;
	}

	/**
	 * Rebuilds the targets of a local or remote file database; other types return null. Every
	 * subsection whose name starts with Target- becomes one target, and the first target that
	 * fails ends the method with a message. Having no targets at all is an error.
	 */
	private String deserializeTarget(String dbName, BaseIndexDbInfo info) throws Exception
	{
		LocalFileIndexDbInfo localFileIndexDbInfo = null;
		RemoteFileIndexDbInfo remoteFileIndexDbInfo = null;
		String section = "DB-" + dbName;
		String msg = null;
		if (IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(info.getType())|| 
				IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(info.getType()))
		{
			StringList allTargets = config.listSection(section, "Target-");
			if (allTargets == null || allTargets.getSize() <= 0)
			{
				msg = "ListSection(" + section + ") Is Empty.";
				return msg;
			}

			IndexDbTargetMap targetMap = new IndexDbTargetMap();
			for (int i = 0; i < allTargets.getSize(); i++)
			{
				IndexDbTarget target = new IndexDbTarget();
				// Seven is the length of "Target-", so Target-docs yields the target docs.
				String targetName = allTargets.getElement(i).substring(7);
				if (target.initialize(targetName) == false)
				{
					msg = "Fail To Create IndexDbTarget.";
					return msg;
				}

				String subSection = section + "/Target-" + targetName;
				String maxContentLength = config.getValue(subSection, "MaxContentLength");
				if(maxContentLength != null && !"".equals(maxContentLength))
				{
					target.setStringProperty("MaxContentLength", maxContentLength);
				}


				target.setSource(config.getValue(subSection, "Source"));
				target.setHomeUrl(config.getValue(subSection, "HomeURL"));
				String fileSizeFilter;
				String uncDomain;
				String uncUser;
				if (IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(info.getType()))
				{
					fileSizeFilter = config.getValue(subSection, "FileSizeFilter");
					if ((fileSizeFilter != null) && ((fileSizeFilter = fileSizeFilter.trim()).length() > 0))
					{
						target.setStringProperty("FileSizeFilter", fileSizeFilter);
					}

					// FileDateTimeFilter is stored even when null, unlike FileSizeFilter, which
					// must be non-blank.
					target.setStringProperty("FileDateTimeFilter", config.getValue(subSection, "FileDateTimeFilter"));

					
					uncDomain = config.getValue(subSection, "UNCDomain");
					uncUser = config.getValue(subSection, "UNCUserName");
				
					// UNC credentials are taken only when domain and user are both non-empty; the
					// password may be null.
					if ((uncDomain != null) && (!"".equals(uncDomain)) && (uncUser != null) && (!"".equals(uncUser)))
					{
						target.setStringProperty("UNCDomain", uncDomain);
						target.setStringProperty("UNCUserName", uncUser);
						target.setStringProperty("UNCPassword", config.getValue(subSection, "UNCPassword"));
					}
				}
				if (IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(info.getType()))
				{
					String configValue = config.getValue(subSection, "TraverseAll");
					// Anything but No ignoring case, including an absent key, means Yes, mirroring
					// the writer.
					if((configValue != null) && ("No".equalsIgnoreCase(configValue)))
					{
						target.setStringProperty("TraverseAll", "No");
					}else{
						target.setStringProperty("TraverseAll", "Yes");
					}

					configValue = config.getValue(subSection, "SiteAlias");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("SiteAlias", configValue);
					}					
					
					configValue =  config.getValue(subSection, "ValidWebSite");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("ValidWebSite", configValue);
					}
					
					configValue =  config.getValue(subSection, "MaxFileNum");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("MaxFileNum", configValue);
					}
					
					configValue =  config.getValue(subSection, "Connections");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("Connections", configValue);
					}
										
					configValue =  config.getValue(subSection, "DirLevel");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("DirLevel", configValue);
					}
					
					configValue =  config.getValue(subSection, "FormSubmitURL");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("FormSubmitURL", configValue);
					}

					configValue =  config.getValue(subSection, "FormSubmitCtx");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("FormSubmitCtx", configValue);
					}
					
					configValue = config.getValue(subSection, "LogoutURL");
					if(configValue != null && !"".equals(configValue))
					{
						target.setStringProperty("LogoutURL", configValue);
					}
					
					// remote authentication, otherwise proxy settings
					configValue = config.getValue(subSection,"RemoteUser");
					// With a remote user, password and domain are copied as read, null included,
					// and proxy keys are ignored, matching the writer's exclusive choice.
					if((configValue != null) && (!("".equals(configValue))))
					{
						target.setStringProperty("RemoteUser", configValue);
						configValue = config.getValue(subSection, "RemotePasswd");
						target.setStringProperty("RemotePasswd", configValue);
						configValue = config.getValue(subSection, "RemoteDomain");
						target.setStringProperty("RemoteDomain", configValue);
					}else{
						configValue = config.getValue(subSection,"UseProxy");
						
						if((configValue != null) && !("".equals(configValue)))
						{
							target.setStringProperty("UseProxy", configValue);
							
							configValue = config.getValue(subSection, "ProxyIP");
							target.setStringProperty("ProxyIP", configValue);
							configValue = config.getValue(subSection,"ProxyPort");
							target.setStringProperty("ProxyPort", configValue);
							configValue = config.getValue(subSection, "ProxyUser");
							target.setStringProperty("ProxyUser", configValue);
							configValue = config.getValue(subSection,"ProxyPasswd");
							target.setStringProperty("ProxyPasswd", configValue);
							configValue = config.getValue(subSection,"ProxyDomain");
							target.setStringProperty("ProxyDomain", configValue);
						
						}
					}
				}
				
				subSection = section + "/Target-" + targetName + "/IgnoreList";
				// Only the values of the IgnoreList subsection matter; the positional keys the
				// writer used are dropped.
				StringList ignoreList = config.listValueOnly(subSection);
				
				if ((ignoreList != null) && (ignoreList.getSize() > 0 && target.setIgnoreList(ignoreList) == false))
				{
					msg = "Fail To Create IndexDbTarget.";
					return msg;
				}


				targetMap.add(target);
			}

			if (IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(info.getType()))
			{
				localFileIndexDbInfo = (LocalFileIndexDbInfo)info;
				if (localFileIndexDbInfo.setTargetList(targetMap) == false)
					msg = "Fail To Set TargetList.";
			}
			else if (IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(info.getType()))
			{
				remoteFileIndexDbInfo = (RemoteFileIndexDbInfo)info;
				if (remoteFileIndexDbInfo.setTargetList(targetMap) == false)
					msg = "Fail To Set TargetList.";
			}
		}

		return msg;
	}

	/**
	 * Reads DB-<db>/FieldMap. Key "1" holds accuracies: the text between the first { and the first
	 * } is split on commas, and each field:accuracy pair is trimmed and parsed as a short, e.g.
	 * {title:3, body:1} gives title 3 and body 1. Every other key is stored verbatim as a field
	 * map, including the {sources},";" values that serializeFieldMap derived. Returns null
	 * whenever it does not throw.
	 */
	private String deserializeFieldMap(BaseIndexDbInfo info) throws Exception
	{
		String section = "DB-" + info.getName() + "/FieldMap";
		String msg = null;
		StringMap fieldMap = config.listValue(section);
		if (fieldMap != null && fieldMap.isEmpty() == false)
		{
			StringList keys = fieldMap.listKey();
			for (int i = 0; i < keys.getSize(); i++)
			{
				String key = keys.getElement(i);
				String fieldMapValue = fieldMap.getValue(key);
				if (key.equals("1"))
				{
					int startIndex = fieldMapValue.indexOf("{");
					int endIndex = fieldMapValue.indexOf("}");
					
					if (startIndex != -1 && endIndex != -1)
					{
						fieldMapValue = fieldMapValue.substring(startIndex + 1, endIndex);
						String[] mappedFields = fieldMapValue.split(",");
						for (int k = 0; k < mappedFields.length; k++)
						{
							String[] fieldAccuracy = mappedFields[k].trim().split(":");
							info.setAccuracy(fieldAccuracy[0], Short.parseShort(fieldAccuracy[1]));
						}
					}
				}
				else
				{
					info.addFieldMap(key, fieldMapValue);
				}
			}
		}
		return msg;
	}

	/**
	 * Removes DB-<name> from the configuration and the ENLP sections isEnlpExist reports, stopping
	 * at the first failed removal. With isSave false nothing is saved, which lets update remove
	 * and rewrite a definition before serializeIndexDbInfo saves once. The result and errorMessage
	 * reflect the last step taken.
	 */
	private boolean delete(String dbName, boolean isSave) throws Exception
	{
		boolean isSuccess = false;
		String msg = null;

		if (dbName != null && "".equals(dbName) == false)
		{
			if (isIndexDbExist(dbName) == true)
			{
				String sectionName = "DB-" + dbName;
				isSuccess = config.removeSection(sectionName);
				if (isSuccess == false)
					msg = "Failed To Update Configuration: RemoveSection(DB-" + dbName + ").";
				else
				{
					// A non-empty list implies isEnlpExist has loaded enlpConfig, which the loop
					// below relies on.
					List sectionList = isEnlpExist(dbName);
					if (sectionList.size() > 0)
					{
						for (int i = 0; i < sectionList.size(); i++)
						{
							sectionName = (String)sectionList.get(i);
							isSuccess = enlpConfig.removeSection(sectionName);
							if (isSuccess == false)
							{
								msg = "Failed To Update ENLP Configuration: RemoveSection(" + sectionName + ").";
								break;
							}
						}

						// The ENLP file is saved before the main one; if it fails, the main
						// configuration is not saved, though both removals remain in memory.
						if (isSave == true && isSuccess == true)
						{
							isSuccess = enlpConfig.save();

							if (isSuccess == false)
								msg = "Failed To Save ENLP Configuration.";
						}
					}
				
				}

				if (isSave == true && isSuccess == true)
				{
					isSuccess = config.save();

					if (isSuccess == false)
						msg = "Failed To Save Configuration.";
				}
			}
			else
				msg = "IndexDb " + dbName + " does not exist.";
		}
		else
			msg = "Invalid Parameter: dbName";

		errorMessage = msg;

		return isSuccess;
	}

	/**
	 * Public form that removes the definition and saves both configurations at once.
	 */
	public boolean delete(String dbName) throws Exception
	{
		return this.delete(dbName, true);
	}

	/**
	 * Replaces an existing definition. The info must pass validation, the database must exist,
	 * custom types are refused, and a stored Composers value must equal the info's, so the type
	 * cannot change. The old sections are removed without saving, then serializeIndexDbInfo writes
	 * and saves the new ones. If serialization fails, the definition is gone from the in-memory
	 * configuration while the saved file still holds the old one.
	 */
	public IndexDb update(IndexDbInfo indexDbInfo) throws Exception
	{
		IndexDb indexDb = null;
		String msg = null;

		if (indexDbInfo != null)
		{
			msg = checkIndexDbInfoValidation(indexDbInfo);
			if (msg == null)
			{
				if (isIndexDbExist(indexDbInfo.getName()) == false)
				{
					msg = "IndexDb " + indexDbInfo.getName() + " does not exist.";
				}
			}

			if (msg == null)
			{
				String section = "DB-" + indexDbInfo.getName();

				if (IndexDbType.INDEX_DB_TYPE_CUSTOM.equals(indexDbInfo.getType()))
				{
					msg = "No Method to Update Custom Type IndexDb, Please Edit INI File Directly !";
				}
				else if (IndexDbType.INDEX_DB_TYPE_DATABASE.equals(indexDbInfo.getType())
							|| IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(indexDbInfo.getType()) 
							|| IndexDbType.INDEX_DB_TYPE_NOTES.equals(indexDbInfo.getType())
							|| IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(indexDbInfo.getType()))
				{
					String composers = config.getValue(section, "Composers");
					if (composers != null && !"".equals(composers)
							&& composers.equals(indexDbInfo.getInfo("Composers")) == false)
					{
						msg = "Failed To Update Configuration: IndexDb Type Mismatch.";
					}
					else if(delete(indexDbInfo.getName(), false) == true)
					{
						msg = serializeIndexDbInfo(indexDbInfo);
						if (msg == null)
						{
							indexDbInfo.setConfiguration(config);
							indexDb = new IndexDb(indexDbInfo);
							msg = indexDb.getErrorMessage();
						}
					}
					else
						msg = errorMessage;
				}
				else
					throw new Exception("Undefined IndexDbType[" + indexDbInfo.getType() + "]");
			}
		}
		else
			msg = "Invalid Parameter: IndexDbInfo.";

		errorMessage = msg;

		return indexDb;
	}

	/**
	 * Builds an IndexDb for every DB- section whose Composers value contains the composer of the
	 * requested type, or for every DB- section when the type is unknown; other types, custom
	 * included, match nothing. One section that fails to deserialize or add discards the whole
	 * map, and when deserialization failed, errorMessage holds that section's reason. The result
	 * is never null.
	 */
	public IndexDbMap list(IndexDbType indexDbType) throws Exception
	{
		IndexDbMap indexDbMap = null;
		short i;

		errorMessage = null;
		if (config == null)
		{
			errorMessage = "Need Initialize First.";
		}
		else
		{
			indexDbMap = new IndexDbMap();
			if (indexDbMap == null)
			{
				errorMessage = "Fail To Create IndexDbMap.";
			}
			else
			{
				StringList validSections = config.listSection("DB-");
				if (validSections != null && validSections.getSize() > 0)
				{
					for (i = 0; i < validSections.getSize(); i++)
					{
						// Each section name loses its DB- prefix, three characters, to give the
						// database name.
						String dbName = validSections.getElement(i).substring(3);
						String composer = config.getValue(validSections.getElement(i), "Composers");
						composer = (composer == null)?"":composer;
						// Matching here is by substring for each type independently, whereas
						// deserializeIndexDbInfo picks the first composer in a fixed order. With
						// the unknown type every section is taken, custom ones included.
						if (((composer.indexOf(Composer.DATABASE.toString()) != -1) 
								&& IndexDbType.INDEX_DB_TYPE_DATABASE.equals(indexDbType))
								|| ((composer.indexOf(Composer.LOCALFILES.toString()) != -1) 
										&& IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(indexDbType)) 
								|| ((composer.indexOf(Composer.NOTES.toString()) != -1) 
										&& IndexDbType.INDEX_DB_TYPE_NOTES.equals(indexDbType)) 
								|| ((composer.indexOf(Composer.REMOTEFILES.toString()) != -1) 
										&& IndexDbType.INDEX_DB_TYPE_REMOTEFILE.equals(indexDbType)) 
								|| IndexDbType.INDEX_DB_TYPE_UNKNOWN.equals(indexDbType))
						{
							IndexDbInfo indexDbInfo = deserializeIndexDbInfo(dbName);
							if (indexDbInfo == null)
							{
								indexDbMap = null;
								break;
							}

							IndexDb indexDb = new IndexDb(indexDbInfo);
							if (indexDb == null)
							{
								indexDbMap = null;
								break;
							}

							if (indexDbMap.add(indexDb) == false)
							{
								indexDbMap = null;
								break;
							}
						}
					}
				}
			}
		}

		return (indexDbMap == null) ? (indexDbMap = new IndexDbMap()) : indexDbMap;
	}

	/**
	 * Returns null when initialize has not run, unlike list(IndexDbType), which returns an empty
	 * map.
	 */
	public IndexDbMap list() throws Exception
	{
		IndexDbMap indexDbMap = null;

		if (config != null)
			indexDbMap = this.list(IndexDbType.INDEX_DB_TYPE_UNKNOWN);

		return indexDbMap;
	}

	/**
	 * Returns null for an empty name, for missing initialization, or for a definition that cannot
	 * be read, with the reason in errorMessage.
	 */
	public IndexDb getDb(String dbName) throws Exception
	{
		IndexDb indexDb = null;
		errorMessage = null;

		if (dbName == null || "".equals(dbName))
		{
			errorMessage = "Invalid Parameter: dbName.";
		}
		else if (config == null)
		{
			errorMessage = "Need Initialize First.";
		}
		else
		{
			IndexDbInfo info = deserializeIndexDbInfo(dbName);
			if (info != null)
			{
				indexDb = new IndexDb(info);
			}
		}

		return indexDb;
	}

	/**
	 * Asks the shared HKWManager for hot documents stored in the database named by
	 * System/HotDocuments, holding the manager's lock so concurrent callers in the process take
	 * turns. Without a configuration an empty list is returned.
	 */
	public HotItemList listHotDocument(Date start, Date end, long maxRecord) throws Exception
	{
		HotItemList hotDocumentList = null;
		List items = null;
		
		errorMessage = null;
		if (config != null)
		{
			HKWManager hkwManager = HKWManager.getInstance();
			synchronized (hkwManager)
			{
				items = hkwManager.listHotDocument(config.getValue("System/HotDocuments", "Database"), start, end, maxRecord);
			}
			hotDocumentList = new HotItemList(items, HotItemType.DOCUMENT);
		}
		
		return (errorMessage == null && hotDocumentList == null) ? new HotItemList() : hotDocumentList; 
	}
	
	/**
	 * Caps the result at 50 records.
	 */
	public HotItemList listHotDocument(Date start, Date end) throws Exception
	{
		return listHotDocument(start, end, 50);
	}
	
	/**
	 * Merges several index databases into the one with the most documents. Each name is loaded
	 * with getDb; the first database whose count strictly exceeds the best so far becomes the
	 * target, and the earlier target joins the sources. Example: a=10, b=30, c=30 gives target b
	 * and sources [a, c]. If every database is empty, none exceeds zero, so nothing is merged and
	 * null is returned.
	 */
	public IndexDb mergeIndex(List<String> indexDbNames, IndexingEventHandler eventHandler) throws Exception {
		IndexDb result = null;
		errorMessage = "";

		if (indexDbNames.size() < 2)
			throw new IllegalArgumentException("MergeIndex needs two or more index databases");

		int maxDocSize = 0;
		List<IndexDb> indexDbList = new ArrayList<IndexDb>(1 + indexDbNames.size());
		IndexDb current;
		for (String dbName : indexDbNames) {
			current = this.getDb(dbName);
			if (current != null) {
				if (current.getDocumentNum() > maxDocSize) { // Only one db is the master db to be updated
					if (result != null) {
						indexDbList.add(result);
					}
					maxDocSize = current.getDocumentNum();
					result = current;
				} else {
					indexDbList.add(current);
				}
			} else {
				// The IOException carries the reason that getDb left in errorMessage when the
				// database could not be loaded.
				throw new IOException(errorMessage);
			}
		}

		if (result != null) {
			result.mergeIndex(indexDbList, eventHandler);
		}

		return result;
	}
}
