/*
 * Describes a remote-file index database and keeps per-target settings in an IndexDbTargetMap.
 * initialize first runs the base initialization and only then writes a fixed set of database
 * attributes through setInfo. Each per-target getter or setter looks a target up by name in the
 * shared map and reads or writes one of its string properties. Five setters create a missing
 * target: setSource, setHomeUrl, enableRemoteAuthentication, enableProxyServer and
 * setFormSubmitURL. The other setters throw an Exception when the target is missing. Enabling
 * remote authentication removes the proxy properties, and enabling a proxy removes the
 * authentication properties, so a target holds at most one of the two sets.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 远程文件索引数据库信息。
 * 
 *
 */
public class RemoteFileIndexDbInfo extends BaseIndexDbInfo {

	/** 索引目标及其信息的集合 */
	private IndexDbTargetMap indexDbTargetMap = null;

	/**
	 * 创建RemoteFileIndexDbInfo对象。
	 * 
	 * @throws Exception
	 */
	public RemoteFileIndexDbInfo() throws Exception {
		// The type is fixed here, so every instance reports the remote-file type whichever
		// constructor built it.
		setType(IndexDbType.INDEX_DB_TYPE_REMOTEFILE);
		// The map is built eagerly because the per-target methods call getValue on it without a
		// null check. setTargetList can later swap it for another map.
		indexDbTargetMap = new IndexDbTargetMap();
	}

	/**
	 * 创建RemoteFileIndexDbInfo对象。
	 * 
	 * @param config 配置对象
	 * @throws Exception
	 */
	protected RemoteFileIndexDbInfo(Configuration config) throws Exception {
		// The base class takes the configuration first, and then the type and the map are set just
		// as in the no-argument constructor.
		super(config);
		setType(IndexDbType.INDEX_DB_TYPE_REMOTEFILE);
		indexDbTargetMap = new IndexDbTargetMap();
	}

	/**
	 * 初始化RemoteFileIndexDbInfo对象。
	 * 
	 * @param indexDbName 索引数据库名
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	@Override
	public boolean initialize(String indexDbName) throws Exception {
		boolean isSuccess = false;

		// Attributes are written only after the base initialization succeeds. If it fails, nothing
		// is written and false is returned.
		if(super.initialize(indexDbName)) {
			// 设置成员和目标属性
			setInfo("Composers", "RemoteFiles");
			// Both values are fixed strings written on every successful initialize. Any earlier
			// values under these keys are replaced.
			setInfo("Target", "RemoteFiles;MultiTargets");
			
			// 设置其他索引属性
			setInfo("PhraseFile", "--");
			// The remaining attributes are constants too, so two databases initialized by this
			// class get identical settings for them.
			setInfo("SFIgnoreCase", "YES");
			setInfo("AuthorityIndex", "Yes");
			setInfo("CategoryIndex", "Yes");
			setInfo("WildcardIndex", "Yes");
			setInfo("ExtPhraseIndex", "Yes");
			setInfo("StemmingIndex", "Yes");
			setInfo("HomophoneIndex", "Yes");
			setInfo("HomophoneWordIndex", "Yes");
			setInfo("StrSortBy", "Unicode");

			// Success here means only that the base step passed. The results of the setInfo calls
			// are not checked.
			isSuccess = true;
		}

		return isSuccess;
	}

	/**
	 * 列出资源目标。
	 * 
	 * @return 返回目标信息项集合。
	 * @throws Exception
	 */
	public IndexDbTargetMap listTarget() throws Exception {
		// The field itself is returned, not a copy, so targets the caller adds or edits through it
		// show up in every other method here.
		return indexDbTargetMap;
	}
	
	/**
	 * 设置目标列表。
	 * 
	 * @param targetMap 要设置的目标列表。
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean setTargetList(IndexDbTargetMap targetMap) throws Exception {
		boolean isSuccess = false;

		// The given map replaces the current one outright, and earlier targets are dropped. The
		// result is always true.
		indexDbTargetMap = targetMap;
		isSuccess = true;
		
		return isSuccess;
	}

	/**
	 * 获取指定目标所对应的源。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的源。
	 * @throws Exception
	 */
	public String getSource(String targetName) throws Exception {
		String source = null;

		// A null or empty name returns null without a lookup, as it also does for an unknown
		// target.
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				source = target.getSource();
			}
		}

		return source;
	}

	/**
	 * 设置指定目标所对应的源，目标不存在时新建。
	 * 
	 * @param targetName 目标名
	 * @param source 与目标名相对应的源
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean setSource(String targetName, String source) throws Exception {
		boolean isSuccess = false;

		// A missing target is created, initialized with the name, given the source, and only then
		// added. The result is then whatever add returns. If initialize fails, nothing is added
		// and false is returned.
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				target = new IndexDbTarget();
				if(target.initialize(targetName)) {
					target.setSource(source);
					isSuccess = indexDbTargetMap.add(target);
				}
			} else {
				// An existing target is updated in place, so the map needs no second add.
				target.setSource(source);
				isSuccess = true;
			}
		}

		return isSuccess;
	}

	
	/**
	 * 获取指定目标所对应的URL。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的URL。
	 * @throws Exception
	 */
	public String getHomeUrl(String targetName) throws Exception {
		// Starts at "" rather than null, so an empty name or unknown target yields "". For a known
		// target, whatever getHomeUrl returns is passed on.
		String homeUrl = "";

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				homeUrl = target.getHomeUrl();
			}
		}

		return homeUrl;
	}

	/**
	 * 设置指定目标对应的URL，目标不存在时新建。
	 * 
	 * @param targetName 目标名
	 * @param homeUrl 与目标名对应的URL
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean setHomeUrl(String targetName,String homeUrl) throws Exception {
		boolean isSuccess = false;

		// Same create-or-update path as setSource: new targets go through initialize and add, and
		// existing ones are changed in place.
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target == null) {
				target = new IndexDbTarget();
				if(target.initialize(targetName)) {
					target.setHomeUrl(homeUrl);
					isSuccess = indexDbTargetMap.add(target);
				}
			} else {
				target.setHomeUrl(homeUrl);
				isSuccess = true;
			}
		}

		return isSuccess;
	}



	/**
	 * 取消对指定目标对应的登录信息的使用。
	 * 
	 * @param targetName 目标名
	 * @throws Exception
	 */
	public void disableLogin(String targetName) throws Exception {
		// A null or empty name does nothing. Otherwise both the authentication and the proxy
		// properties are removed, and an unknown target is ignored.
		if(targetName != null && !"".equals(targetName)) {
			disableRemoteAuthentication(targetName);
			disableProxyServer(targetName);
		}
	}

	/**
	 * 取消对指定目标对应的远程认证信息的使用。
	 * 
	 * @param targetName 目标名
	 * @throws Exception
	 */
	private void disableRemoteAuthentication(String targetName) throws Exception {
		// Looks the target up again here, so callers need only pass the name. An unknown name does
		// nothing.
		IndexDbTarget target = indexDbTargetMap.getValue(targetName);

		if(target != null) {
				// Removes all three authentication keys. getRemoteAuthenticationUser and the
				// related getters then get whatever getStringProperty returns for an absent key.
				target.removeProperty("RemoteUser");
				target.removeProperty("RemotePasswd");
				target.removeProperty("RemoteDomain");
		}
	}
	
	/**
	 * 取消对指定目标对应的代理服务器信息的使用。
	 * 
	 * @param targetName 目标名
	 * @throws Exception
	 */
	private void disableProxyServer(String targetName) throws Exception {
		IndexDbTarget target = indexDbTargetMap.getValue(targetName);

		if(target != null) {
				// Removes the UseProxy flag together with the five proxy values, so no partial
				// proxy setting is left behind.
				target.removeProperty("UseProxy");
				target.removeProperty("ProxyIP");
				target.removeProperty("ProxyPort");
				target.removeProperty("ProxyUser");
				target.removeProperty("ProxyPasswd");
				target.removeProperty("ProxyDomain");
		}
	}

	/**
	 * 获取指定目标对应的远程认证用户名。
	 * 
	 * @param targetName 目标名
	 * @return 返回目标对应的远程认证用户名。
	 * @throws Exception
	 */
	public String getRemoteAuthenticationUser(String targetName) throws Exception {
		String authenticationUser = null;

		// The authentication getters return null for an empty name or unknown target. For a known
		// target, the stored value is returned as is.
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				authenticationUser = target.getStringProperty("RemoteUser");
			}
		}

		return authenticationUser;
	}

	/**
	 * 获取指定目标对应的远程认证密码。
	 * 
	 * @param targetName 目标名
	 * @return 返回目标对应的远程认证密码。
	 * @throws Exception
	 * @see #enableRemoteAuthentication
	 */
	public String getRemoteAuthenticationPassword(String targetName) throws Exception {
		String authenticationPassword = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				authenticationPassword = target.getStringProperty("RemotePasswd");
			}
		}

		return authenticationPassword;
	}

	/**
	 * 获取指定目标对应的远程认证域名。
	 * 
	 * @param targetName 目标名
	 * @return 返回目标对应的远程认证域名。
	 * @throws Exception
	 */
	public String getRemoteAuthenticationDomain(String targetName) throws Exception {
		String authenticationDomain = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				authenticationDomain = target.getStringProperty("RemoteDomain");
			}
		}

		return authenticationDomain;
	}

	/**
	 * 设置指定目标的远程认证信息，目标不存在时新建。
	 * 
	 * @param targetName 目标名
	 * @param user 需要验证的用户名。
	 * @param password 用户名对应的密码。
	 * @param domain 用户名所在的域名。
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean enableRemoteAuthentication(String targetName, 
		String user,String password,String domain) throws Exception {
		boolean isSuccess = false;

		// A user name is required, and without one the call returns false and changes nothing. A
		// null password or domain is stored as "".
		if(targetName != null && !"".equals(targetName)
			&& user != null && !"".equals(user)) {
			password = (password == null) ? "" : password;
			domain = (domain == null) ? "" : domain;

			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			// A new target is filled before it is added, so a failed initialize leaves the map
			// unchanged.
			if(target == null) {
				target = new IndexDbTarget();
				if(target.initialize(targetName)) {					
					target.setStringProperty("RemoteUser", user);
					target.setStringProperty("RemotePasswd", password);
					target.setStringProperty("RemoteDomain", domain);
					isSuccess = indexDbTargetMap.add(target);
				}
			} else {
				target.setStringProperty("RemoteUser", user);
				target.setStringProperty("RemotePasswd", password);
				target.setStringProperty("RemoteDomain", domain);
				isSuccess = true;
			}

			// 启用远程认证时取消代理服务器设置
			disableProxyServer(targetName);
		}

		// After either branch, the proxy properties are removed whatever isSuccess is. The result
		// reports only whether the authentication values were stored.
		return isSuccess;
	}

	/**
	 * 获取指定目标对应的代理服务器地址。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的代理服务器地址。
	 * @throws Exception
	 */
	public String getProxyServerIP(String targetName) throws Exception {
		String proxyServerIP = null;
		
		// The proxy getters for IP, user, password and domain return null for an empty name or
		// unknown target.
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				proxyServerIP = target.getStringProperty("ProxyIP");
			}
		}

		return proxyServerIP;
	}

	/**
	 * 返回指定目标对应的代理服务器端口。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的代理服务器端口，未设置时返回-1。
	 * @throws Exception 
	 */
	public int getProxyServerPort(String targetName) throws Exception {
		// -1 is returned for an empty name, an unknown target, or a port that is missing or blank.
		int proxyServerPort = -1;
		
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				String port = target.getStringProperty("ProxyPort");
				// The stored text is trimmed before parsing, so " 8080 " gives 8080 and "  " gives
				// -1. Text that is not a number makes Integer.parseInt throw
				// NumberFormatException.
				proxyServerPort = (port == null || "".equals(port = port.trim())) ? -1 : Integer.parseInt(port);
			}
		}

		return proxyServerPort;
	}

	/**
	 * 获取指定目标对应的代理服务器用户名。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的代理服务器用户名。
	 * @throws Exception
	 */
	public String getProxyServerUser(String targetName) throws Exception {
		String proxyServerUser = null;
		
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				proxyServerUser = target.getStringProperty("ProxyUser");
			}
		}

		return proxyServerUser;
	}

	/**
	 * 获取指定目标对应的代理服务器登录密码。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的代理服务器登录密码。
	 * @throws Exception
	 */
	public String getProxyServerPassword(String targetName) throws Exception {
		String proxyServerPassword = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				proxyServerPassword = target.getStringProperty("ProxyPasswd");
			}
		}

		return proxyServerPassword;
	}

	/**
	 * 获取指定目标对应的代理服务器登录帐号的域名。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的代理服务器登录帐号的域名。
	 * @throws Exception
	 */
	public String getProxyServerDomain(String targetName) throws Exception {
		String proxyServerDomain = null;
		
		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				proxyServerDomain = target.getStringProperty("ProxyDomain");
			}
		}

		return proxyServerDomain;
	}

	/**
	 * 设置指定目标使用代理服务器，目标不存在时新建。
	 * 
	 * @param targetName 目标名
	 * @param ipAddress 代理服务器地址
	 * @param port 代理服务器端口
	 * @param user 代理服务器用户名
	 * @param proxyPassword 代理服务器密码
	 * @param domain 用户所在的域名
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean enableProxyServer(String targetName, String ipAddress, int port,
		String user, String proxyPassword, String domain) throws Exception {
		boolean isSuccess = false;

		// Both the target name and the proxy address must be non-empty, or the call returns false.
		// A null user, password or domain becomes "".
		if(targetName != null && !"".equals(targetName)
			&& ipAddress != null && !"".equals(ipAddress)) {
			user = (user == null) ? "" : user;
			proxyPassword = (proxyPassword == null) ? "" : proxyPassword;
			domain = (domain == null) ? "" : domain;

			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target == null) {
				target = new IndexDbTarget();
				if(target.initialize(targetName)) {
					// UseProxy is written as "Yes" with the values. The port is kept as its
					// decimal string, e.g. 3128 becomes "3128", which getProxyServerPort parses
					// back.
					target.setStringProperty("UseProxy", "Yes");
					target.setStringProperty("ProxyIP", ipAddress);
					target.setStringProperty("ProxyPort", String.valueOf(port));
					target.setStringProperty("ProxyUser", user);
					target.setStringProperty("ProxyPasswd", proxyPassword);
					target.setStringProperty("ProxyDomain", domain);

					isSuccess = indexDbTargetMap.add(target);
				}
			} else {
				// An existing target gets all six proxy properties overwritten, so stale user or
				// domain values do not survive.
				target.setStringProperty("UseProxy", "Yes");
				target.setStringProperty("ProxyIP", ipAddress);
				target.setStringProperty("ProxyPort", String.valueOf(port));
				target.setStringProperty("ProxyUser", user);
				target.setStringProperty("ProxyPasswd", proxyPassword);
				target.setStringProperty("ProxyDomain", domain);

				isSuccess = true;
			}

			// 启用代理服务器时取消远程认证设置
			disableRemoteAuthentication(targetName);
		}

		// The authentication properties were already removed after either branch, whether or not
		// storing succeeded.
		return isSuccess;
	}


	/**
	 * 返回指定目标对应的最大目录级别。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的最大目录级别，未设置时返回0。
	 * @throws Exception 
	 */
	public short getMaxDirectoryLevel(String targetName) throws Exception {
		short maxDirectoryLevel = 0;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				String dirLevel = target.getStringProperty("DirLevel");

				// A missing value gives 0. The text is not trimmed, unlike the proxy port, so " 3"
				// or a value above 32767 makes parseShort throw NumberFormatException.
				maxDirectoryLevel = (dirLevel == null) ? 0 : Short.parseShort(dirLevel);
			}
		}
		
		return maxDirectoryLevel;
	}

	/**
	 * 设置指定目标对应的最大目录级别。
	 * 
	 * @param targetName 目标名
	 * @param maxDirLevel 最大目录级别，不能为负数
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setMaxDirectoryLevel(String targetName,int maxDirLevel) throws Exception {
		boolean isSuccess = false;

		// A negative level returns false before any lookup. For a valid level, a missing target
		// throws rather than being created.
		if(targetName != null && !"".equals(targetName) && maxDirLevel >= 0) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("DirLevel", String.valueOf(maxDirLevel));
			isSuccess = true;
		}
			
		return isSuccess;
	}



	/**
	 * 获取指定目标对应的最大文件数。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的最大文件数，超过32767时返回32767。
	 * @throws Exception
	 */
	public short getMaxFileNumber(String targetName) throws Exception {
		short maxFileNumber = 0;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				String maxFileNum = target.getStringProperty("MaxFileNum");
				// Parsed as an int, then capped. For example "40000" gives 32767 and "500" gives
				// 500.
				int maxNumber = maxFileNum == null ? 0 : Integer.parseInt(maxFileNum);

				if(maxNumber > 32767) {
					maxFileNumber = 32767;
				} else {
					maxFileNumber = (short)maxNumber;
				}
			}
		}
		
		return maxFileNumber;
	}

	/**
	 * 获取指定目标对应的最大文件数。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的最大文件数，以int表示。
	 * @throws Exception
	 */
	public int getMaxFileNumberL(String targetName) throws Exception {
		// Returns the full int with no cap. For example "40000" gives 40000, where
		// getMaxFileNumber would give 32767.
		int maxFileNumber = 0;

		// Unlike most methods here, the name is not checked for null or empty before the lookup.
		IndexDbTarget target = indexDbTargetMap.getValue(targetName);
		if(target != null) {
			String maxFileNum = target.getStringProperty("MaxFileNum");
			
			maxFileNumber = (maxFileNum == null) ? 0 : Integer.parseInt(maxFileNum);
		}
		
		return maxFileNumber;
	}

	/**
	 * 设置指定目标对应的最大文件数。
	 * 
	 * @param targetName 目标名
	 * @param maxNumber 要设置的最大文件数。
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setMaxFileNumber(String targetName, int maxNumber) throws Exception {
		boolean isSuccess = false;

		// No name or sign check comes first, so any int is written as its decimal string. A
		// missing target throws.
		IndexDbTarget target = indexDbTargetMap.getValue(targetName);
		if(null == target) {
			throw new Exception("IndexDbTarget does not exist.");
		}

		target.setStringProperty("MaxFileNum", String.valueOf(maxNumber));
		isSuccess = true;
	
		return isSuccess;
	}

	/**
	 * 获取指定目标对应的最大连接数。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的最大连接数。
	 * @throws Exception
	 */
	public short getMaxConnection(String targetName) throws Exception {
		short maxConnection = 0;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				String connections = target.getStringProperty("Connections");
				
				// Like the directory level, the text is parsed with parseShort without trimming. A
				// missing value gives 0.
				maxConnection = (connections == null) ? 0 : Short.parseShort(connections);
			}
		}
		
		return maxConnection;
	}

	/**
	 * 设置指定目标对应的最大连接数。
	 * 
	 * @param targetName 目标名
	 * @param maxConnections 最大连接数，不能为负数
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setMaxConnection(String targetName, int maxConnections) throws Exception {
		boolean isSuccess = false;
		
		// A negative count returns false before the lookup. Otherwise a missing target throws.
		if(targetName != null && !"".equals(targetName) && maxConnections >= 0) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("Connections", String.valueOf(maxConnections));
			isSuccess = true;
		}

		return isSuccess;
	}

	/**
	 * 获取指定目标对应的站点别名。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的站点别名。
	 * @throws Exception
	 */
	public String getSiteAlias(String targetName) throws Exception {
		String siteAlias = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				siteAlias = target.getStringProperty("SiteAlias");
			}
		}
		
		return siteAlias;
	}

	/**
	 * 设置指定目标对应的站点别名。
	 * 
	 * @param targetName 目标名
	 * @param siteAlias 站点别名
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setSiteAlias(String targetName, String siteAlias) throws Exception {
		boolean isSuccess = false;

		if(targetName != null && !"".equals(targetName)) {
			// A null alias is stored as "", so getSiteAlias later returns "" rather than null for
			// it.
			siteAlias = (siteAlias == null) ? "" : siteAlias;
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("SiteAlias", siteAlias);
			isSuccess = true;
		}
			
		return isSuccess;
	}

	/**
	 * 获取指定目标对应的有效站点。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的有效站点。
	 * @throws Exception
	 */
	public String getValidWebSite(String targetName) throws Exception {
		String validWebSite = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				validWebSite = target.getStringProperty("ValidWebSite");
			}
		}

		return validWebSite;
	}

	/**
	 * 设置指定目标对应的有效站点。
	 * 
	 * @param targetName 目标名
	 * @param webSite 有效站点
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setValidWebSite(String targetName,String webSite) throws Exception {
		boolean isSuccess = false;

		if(targetName != null && !"".equals(targetName)) {
			// A null site is stored as "", and a missing target throws instead of being created.
			webSite = (webSite == null) ? "" : webSite;
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("ValidWebSite", webSite);
			isSuccess = true;
		}
			
		return isSuccess;
	}

	/**
	 * 获取指定目标对应的表单提交URL。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的表单提交URL。
	 * @throws Exception
	 */
	public String getFormSubmitURL(String targetName) throws Exception {
		String formSubmitURL = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				formSubmitURL = target.getStringProperty("FormSubmitURL");
			}
		}
		
		return formSubmitURL;
	}

	/**
	 * 设置指定目标对应的表单提交URL，目标不存在时新建。
	 * 
	 * @param targetName 目标名
	 * @param formSubmitUrl 表单提交URL
	 * @return 成功返回true失败返回false。
	 * @throws Exception
	 */
	public boolean setFormSubmitURL(String targetName,String formSubmitUrl) throws Exception {
		boolean isSuccess = false;

		if(targetName != null && !"".equals(targetName)) {
			// The URL is trimmed and null becomes "". This setter creates a missing target, unlike
			// setFormSubmitCtx.
			formSubmitUrl = (formSubmitUrl == null) ? "" : formSubmitUrl.trim();
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				target = new IndexDbTarget();
				if(target.initialize(targetName)) {
					target.setStringProperty("FormSubmitURL", formSubmitUrl);
					isSuccess = indexDbTargetMap.add(target);
				}
			} else {
				target.setStringProperty("FormSubmitURL", formSubmitUrl);
				isSuccess = true;
			}
		}

		return isSuccess;
	}

	/**
	 * 获取指定目标对应的表单提交内容。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的表单提交内容。
	 * @throws Exception
	 */
	public String getFormSubmitCtx(String targetName) throws Exception {
		String formSubmitCtx = null;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				formSubmitCtx = target.getStringProperty("FormSubmitCtx");
			}
		}

		return formSubmitCtx;
	}

	/**
	 * 设置指定目标对应的表单提交内容，即HTTP请求的参数数据。
	 * 
	 * @param targetName 目标名
	 * @param formSubmitCtx 表单提交内容
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setFormSubmitCtx(String targetName, String formSubmitCtx) throws Exception {
		boolean isSuccess = false;

		if(targetName != null && !"".equals(targetName)) {
			// The content is trimmed and null becomes "". A missing target throws here.
			formSubmitCtx = (formSubmitCtx == null) ? "" : formSubmitCtx.trim();
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("FormSubmitCtx", formSubmitCtx);
			isSuccess = true;
		}
			
		return isSuccess;
	}

	/**
	 * 返回指定目标是否遍历全部。
	 * 
	 * @param targetName 目标名
	 * @return 属性值为No时返回false，否则返回true。
	 * @throws Exception
	 */
	public boolean getTraverseAll(String targetName) throws Exception {
		boolean isTraverseAll = true;
		
		// The name is passed straight to the lookup without the usual empty check.
		IndexDbTarget target = indexDbTargetMap.getValue(targetName);
		// Only a stored "No", in any letter case, gives false. For example "no" gives false, while
		// "Yes", "", an unset value or an unknown target give true.
		if((target != null) && ((target.getStringProperty("TraverseAll") != null)
			&& "No".equalsIgnoreCase(target.getStringProperty("TraverseAll")))) {
			isTraverseAll = false;
		}

		return isTraverseAll;
	}

	/**
	 * 设置指定目标是否遍历全部。
	 * 
	 * @param targetName 目标名
	 * @param isTraverseAll true遍历全部，false不遍历全部
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setTraverseAll(String targetName, boolean isTraverseAll) throws Exception {
		boolean isSuccess = false;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(null == target) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			// Writes exactly "Yes" or "No", the values getTraverseAll compares against.
			if(isTraverseAll) {
				target.setStringProperty("TraverseAll", "Yes");
			} else {
				target.setStringProperty("TraverseAll", "No");
			}

			isSuccess = true;
		}

		return isSuccess;
	}

	/**
	 * 获取指定目标对应的最大内容长度。
	 * 
	 * @param targetName 目标名
	 * @return 返回指定目标对应的最大内容长度，未设置时返回0，目标不存在时返回-1。
	 * @throws Exception
	 */
	public long getMaxContentLength(String targetName) throws Exception {
		// -1 means the name was empty or the target is unknown. 0 means the target exists but has
		// no value, and the text is parsed as a long, e.g. "1048576" gives 1048576.
		long maxContentLength = -1;

		if(targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target != null) {
				String contentLength = target.getStringProperty("MaxContentLength");
				maxContentLength = contentLength == null ? 0 : Long.parseLong(contentLength);
			}
		}
		
		return maxContentLength;
	}

	/**
	 * 设置指定目标对应的最大内容长度。
	 * 
	 * @param targetName 目标名
	 * @param maxContentLength 最大内容长度，不能为负数
	 * @return 成功返回true失败返回false。
	 * @throws Exception 目标不存在时抛出
	 */
	public boolean setMaxContentLength(String targetName, long maxContentLength) throws Exception {
		boolean isSuccess = false;

		// A negative length returns false before the lookup. A missing target throws.
		if(targetName != null && !"".equals(targetName) && maxContentLength >= 0) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if(target == null) {
				throw new Exception("IndexDbTarget does not exist.");
			}

			target.setStringProperty("MaxContentLength",String.valueOf(maxContentLength));
			isSuccess = true;
		}

		return isSuccess;
	}

	/**
	 * Always returns a non-null string, with "" for an empty name, an unknown target or an unset
	 * value.
	 */
	public String getLogoutURL(String targetName) throws Exception {
		String logoutURL = "";
		
		if (targetName != null && !"".equals(targetName)) {
			IndexDbTarget target = indexDbTargetMap.getValue(targetName);
			if (target != null) {
				logoutURL = target.getStringProperty("LogoutURL");
				if(logoutURL == null) {
					logoutURL = "";
				}
			}
		}

		return logoutURL;
	}

	/**
	 * A null or blank URL returns false before the lookup, so the target's existence is not
	 * checked in that case. Otherwise the URL is stored trimmed.
	 */
	public boolean setLogoutURL(String targetName,String logoutURL) throws Exception {
		boolean isSuccess = false;
		
		if (targetName != null && !"".equals(targetName)) {
			if (logoutURL != null && (logoutURL = logoutURL.trim()).length() > 0) {
				IndexDbTarget target = indexDbTargetMap.getValue(targetName);
				if (target == null) {
					throw new Exception("IndexDbTarget does not exist.");
				}
				target.setStringProperty("LogoutURL", String.valueOf(logoutURL));
				isSuccess = true;
			}
		}

		return isSuccess;
	}
}
