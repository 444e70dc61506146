/*
 * Wraps an INI file in a ConfigTree loaded through SimpleConfig and exposes section and key reads,
 * writes and deletes on that in-memory tree. A call to load must succeed first, because it sets
 * both the tree and the file path; until then every accessor returns null or false. Changes stay
 * in memory until save writes the whole tree back to the path from the last successful load. The
 * listing methods walk tree nodes, treating entries with type name "Node" as sections and "Leaf"
 * as parameters, and they return null rather than an empty collection.
 */
package com.cylatra.ts5.sdkcom;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;

import tornado.irms.util.conf.ConfigIterator;
import tornado.irms.util.conf.ConfigNode;
import tornado.irms.util.conf.ConfigTree;
import tornado.irms.util.conf.SimpleConfig;

/**
 * It provides methods to read/write INI files.
 */
public class Configuration {

	/**
	 * Both fields are set together, and only on a successful load; a null config means nothing is
	 * loaded.
	 */
	private ConfigTree config = null;
	private String iniFilePath = null;

	public Configuration() throws Exception {}
	
	public boolean load(String filePath) throws Exception {
		return load(filePath, false);
	}
	
	public boolean load(String filePath, boolean createFile) throws Exception {
		boolean isSuccess = false;
		// The path is trimmed before use, so "  a.ini " loads "a.ini"; a null or blank path
		// throws.
		if(filePath == null || ("").equals(filePath = filePath.trim())) {
			throw new Exception("Invalid Paramer.");
		} else {
			File iniFile = new File(filePath);
			// With createFile set, a missing file is created holding a single "[Temp]" section
			// header before it is parsed; an existing file is left as it is.
			if(createFile) {
				if (!iniFile.exists()) {
					iniFile.createNewFile();
					FileWriter writer = new FileWriter(iniFile);
					try {
						writer.write("[Temp]");
					} finally {
						writer.close();
					}
				}
			} else {
				if (!iniFile.exists()) {
					throw new FileNotFoundException(iniFile.getAbsolutePath() + " doesn't exist.");
				}
			}
			ConfigTree configTree = null;
	        try {
	        	SimpleConfig simpleConfig = new SimpleConfig();
	            configTree = simpleConfig.LoadFile("INI", filePath);
	            // A null tree becomes an exception, so a true return always means config and
	            // iniFilePath were replaced; on any failure the previous tree and path are kept.
	            if(configTree != null) {
	            	this.config = configTree;
	            	this.iniFilePath = filePath;
	            	isSuccess = true;
	            } else {
	            	throw new Exception("Can't load the file[ " + filePath + " ].");
	            }
	        } catch (NumberFormatException ne) {
	        	ne.printStackTrace();
	            throw new Exception("Undefine Tornado Search 5 SDK Core.");
	        } catch (Exception e) {
	            throw e;
	        }
		}
		return isSuccess;
	}
	
	public String getPath() throws Exception {
		return this.iniFilePath;
	}
	
	public String getValue(String section, String keyword) throws Exception {
		String value = null;
		// Returns null when nothing is loaded or an argument is null; otherwise it returns
		// whatever the tree holds for that key.
		if (section != null && keyword != null && this.config != null) {
			value = this.config.GetData(section, keyword);
		}
		return value;
	}
	
	public boolean setValue(String section, String keyword, String value) throws Exception {
		boolean isSuccess = false;
		if (section != null && keyword != null && value != null && this.config != null) {
			// The change is made only in memory, so call save to persist it.
			isSuccess = this.config.PutData(section, keyword, value);
		}
		return isSuccess;
	}
	
	public boolean removeValue(String section, String keyword) throws Exception {
		boolean isSuccess = false;
		if (section != null && keyword != null && this.config != null) {
			isSuccess = this.config.DeleteIdentity(section, keyword);
		}
		return isSuccess;
	}
	
	public boolean removeSection(String section) throws Exception {
		boolean isSuccess = false;
		if (section != null && this.config != null) {
			isSuccess = this.config.Delete(section);
		}
		return isSuccess;
	}
	
	public StringList listSection(String section) throws Exception {
		StringList sectionList = null;
		if (section != null && this.config != null) {
			// An empty child prefix selects the top-level sections whose names start with section,
			// ignoring case. With sections "Index1", "index2" and "Other", listSection("index")
			// gives "Index1" and "index2", and listSection("") gives all three.
			sectionList = getSectionList(section, "");
			if(sectionList.getSize() == 0) {
				sectionList = null;
			}
		}
		return sectionList;
	}
	
	public StringList listSection(String parentSection, String childSection) throws Exception {
		StringList sectionList = null;
		if (parentSection == null || childSection == null || this.config == null) {
			sectionList = null;
		} else {
			sectionList = getSectionList(parentSection, childSection);
			if(sectionList.getSize() == 0) {
				sectionList = null;
			}
		}
		return sectionList;
	}
	
	/**
	 * Scans the top-level entries of the tree, and an empty parent takes every section. With an
	 * empty child, the condition below is true only for names that fail the parent prefix, and
	 * those are then skipped, so only prefix matches reach the else branch and get added. With a
	 * non-empty child, each section matching the parent prefix is browsed, and its child sections
	 * matching the child prefix are added, ignoring case; the parent itself is not added.
	 */
	private StringList getSectionList(String parentSection, String childSection) throws Exception {
		StringList sectionList = new StringList();
		ConfigIterator iterator = this.config.BrowseNode("");
		if (iterator != null) {
			while (!iterator.IsDone()) {
				ConfigNode node = iterator.GetNextNode();
				if ("Node".equals(node.GetTypeName())) {
					if (parentSection == null || ("").equals(parentSection)) {
						sectionList.add(node.GetName());
					} else {
						if (childSection != null && (!("").equals(childSection) || !node.GetName().toLowerCase().startsWith(parentSection.toLowerCase()))) {
							// collect the matching child sections of a matching parent section
							if (node.GetName().toLowerCase().startsWith(parentSection.toLowerCase())) {
								ConfigIterator childIterator = this.config.BrowseNode(node.GetName());
								if (childIterator != null) {
									while (!childIterator.IsDone()) {
										ConfigNode childNode = childIterator.GetNextNode();
										if ("Node".equals(childNode.GetTypeName())) {
											if (childNode.GetName().toLowerCase().startsWith(childSection.toLowerCase())) {
												sectionList.add(childNode.GetName());
											}
										}
									}
								}
							}
						} else {
							sectionList.add(node.GetName());
						}
					}
				}
			}
		}
		return sectionList;
	}
	
	public StringList listParameter(String section) throws Exception {
		StringList parameterList = null;
		if (section != null && this.config != null) {
			// Collects the key names of the section's leaf entries, and stays null if there are
			// none or the iterator is null.
			ConfigIterator iterator = this.config.BrowseNode(section);
			while (iterator != null && !iterator.IsDone()) {
				ConfigNode node = iterator.GetNextNode();
				if ("Leaf".equals(node.GetTypeName())) {
					if(parameterList == null) {
						parameterList = new StringList();
					}
					parameterList.add(node.GetName());
				}
			}
		}
		return parameterList;
	}
	
	public StringMap listValue(String section) throws Exception {
		StringMap map = null;
		if (this.config != null) {
			// Pairs each leaf name with its data, and returns null when the section yields no
			// leaves.
			ConfigIterator iterator = this.config.BrowseNode(section);
			if (iterator != null) {
				while (!iterator.IsDone()) {
					ConfigNode node = iterator.GetNextNode();
					if ("Leaf".equals(node.GetTypeName())) {
						if(map == null) {
							map = new StringMap();
						}
						map.add(node.GetName(), node.GetData());
					}
				}
			}
		}
		return map;
	}
	
	public StringList listValueOnly(String section) throws Exception {
		StringList list = null;
		if(this.config != null) {
			// Walks the section the same way as listValue but keeps only the data strings.
			ConfigIterator iterator = this.config.BrowseNode(section);
			if (iterator != null) {
				while (!iterator.IsDone()) {
					ConfigNode node = iterator.GetNextNode();
					if ("Leaf".equals(node.GetTypeName())) {
						if(list == null) {
							list = new StringList();
						}
						list.add(node.GetData());
					}
				}
			}
		}
		return list;
	}
	
	public boolean save() throws Exception {
		boolean isSuccess = false;
		if(this.config != null) {
			SimpleConfig simpleConfig = new SimpleConfig();
			// Writes to the path from the last successful load, and returns false when no tree is
			// loaded.
			isSuccess = simpleConfig.SaveFile("INI", iniFilePath, this.config);
		}
		return isSuccess;
	}
	protected ConfigTree getConfig() {
		return config;
	}
	
	@Override
	public void finalize() throws Exception {
		// Only drops the tree reference; nothing is saved here.
		this.config = null;
	}
}
