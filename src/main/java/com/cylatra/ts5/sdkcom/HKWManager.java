/*
 * Records and ranks hit counts for search keywords and documents in an SQLite file whose path the
 * caller passes in, opening and closing a connection on every attempt. Update methods either
 * delete every row for a key (negative hits), or look at that key's newest row and then bump or
 * overwrite it if it was created today, or insert a new row otherwise, so each key builds up one
 * row per day. List methods sum those rows over an inclusive day range, largest total first. Every
 * method retries up to ten times, 500 ms apart, when the error message ends in "database locked".
 */
package com.cylatra.ts5.sdkcom;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HKWManager {
	/**
	 * Max(cTime) makes SQLite take the bare columns from the newest row. cDate is that row's
	 * creation day and nDate is today in local time, both as yyyyMMdd, so string equality means
	 * "created today". With no matching row the aggregate still returns one row, but its dates are
	 * null.
	 */
	private static final String HKW_LAST = "SELECT *, strftime('%Y%m%d', cTime) AS cDate, strftime('%Y%m%d', datetime('now', 'localtime')) AS nDate, Max(cTime) FROM hotkeyword WHERE keyword = ?";
	private static final String HKW_UPDATE = "UPDATE hotkeyword SET hits = ?,uTime = datetime('now', 'localtime') WHERE id = ?";
	private static final String HKW_INCREASE = "UPDATE hotkeyword SET hits = (hits + 1),uTime = datetime('now', 'localtime') WHERE id = ?";
	private static final String HKW_ADD = "INSERT INTO hotkeyword(keyword,hits,uTime) Values(?, ?, datetime('now', 'localtime'))";
	private static final String HKW_DELETE = "DELETE FROM hotkeyword WHERE keyword = ?";
	/**
	 * The bounds are day strings formatted by df, compared inclusively against each row's creation
	 * day.
	 */
	private static final String HKW_LIST = "SELECT keyword, SUM(hits) AS total FROM hotkeyword WHERE strftime('%Y%m%d', cTime) BETWEEN ? AND ? GROUP BY keyword ORDER BY total DESC";
	private static final String HDOC_LAST = "SELECT *, strftime('%Y%m%d', cTime) AS cDate, strftime('%Y%m%d', datetime('now', 'localtime')) AS nDate, Max(cTime)  FROM hotdocument WHERE  db = ? AND target = ? AND document = ?";
	private static final String HDOC_UPDATE = "UPDATE hotdocument SET hits = ?,uTime = datetime('now', 'localtime') WHERE id = ?";
	private static final String HDOC_INCREASE = "UPDATE hotdocument  SET hits = (hits + 1),uTime = datetime('now', 'localtime') WHERE id = ?";
	private static final String HDOC_ADD = "INSERT INTO hotdocument(db,target,document,title,hits,uTime) Values(?,?,?,?,?, datetime('now', 'localtime'))";
	private static final String HDOC_DELETE = "DELETE FROM hotdocument WHERE db = ? AND target = ? AND document = ?";
	private static final String HDOC_LIST = "SELECT *, SUM(hits) AS total FROM hotdocument WHERE strftime('%Y%m%d', cTime) BETWEEN ? AND ? GROUP BY db,target,document ORDER BY total DESC";
	private static final String DRIVER = "org.sqlite.JDBC";
	/**
	 * SimpleDateFormat is not thread-safe, and this one is shared through the singleton, so every
	 * use locks on it.
	 */
	private DateFormat df = new SimpleDateFormat("yyyyMMdd");

	private static HKWManager instance = null;

	private HKWManager() {
	}

	/**
	 * Creates the single instance lazily, checking again inside the class lock so that concurrent
	 * first calls build only one.
	 */
	protected static HKWManager getInstance() {
		if (instance == null) {
			synchronized (HKWManager.class) {
				if (instance == null) {
					instance = new HKWManager();
				}
			}
		}
		return instance;
	}

	// A negative hit count deletes the keyword; otherwise today's row is
	// updated or a new row is added. Retries while the database is locked.
	protected boolean updateHotKeyword(String database, String keyword,
			long hits) throws Exception {
		boolean isSuccess = false;
		Connection conn = null;

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Ten attempts with 500 ms sleeps between them allow about 4.5 seconds of waiting in
		// total.
		int redoNum = 10;
		for (int exec = 0; exec < redoNum; exec++) {
			try {
				Class.forName(DRIVER);
				conn = DriverManager.getConnection("jdbc:sqlite:" + database);
				// Autocommit is off so the lookup and the write that depends on it commit
				// together.
				conn.setAutoCommit(false);
				if (hits < 0L) {
					pstmt = conn
							.prepareStatement(HKW_DELETE);
					pstmt.setString(1, keyword);
					pstmt.executeUpdate();
				} else {
					pstmt = conn
							.prepareStatement(HKW_LAST);
					pstmt.setString(1, keyword);
					rs = pstmt.executeQuery();
					int id = 0;
					long nowHits = 0L;
					String cDate = null;
					String nDate = null;
					// When nothing matches, this aggregate row carries null dates, which sends
					// control to the insert branch below.
					if (rs.next()) {
						id = rs.getInt("id");
						nowHits = rs.getLong("hits");
						cDate = rs.getString("cDate");
						nDate = rs.getString("nDate");
					}

					rs.close();
					pstmt.close();
					if ((cDate != null) && (nDate != null)) {
						if (cDate.equals(nDate)) {
							// A hit of 1 increments today's row; any other count overwrites it. If
							// today's row holds 7, hits=1 gives 8, while hits=5 gives 5.
							if (hits == 1L) {
								pstmt = conn
										.prepareStatement(HKW_INCREASE);
								pstmt.setLong(1, id);
							} else {
								pstmt = conn
										.prepareStatement(HKW_UPDATE);
								pstmt.setLong(1, hits);
								pstmt.setInt(2, id);
							}
						} else {
							// The newest row is from an earlier day, so a fresh row starts today's
							// count with the given hits.
							pstmt = conn
									.prepareStatement(HKW_ADD);
							pstmt.setString(1, keyword);
							pstmt.setLong(2, hits);
						}
					} else {
						pstmt = conn
								.prepareStatement(HKW_ADD);
						pstmt.setString(1, keyword);
						pstmt.setLong(2, hits);
					}

					pstmt.execute();
				}

				conn.commit();
				isSuccess = true;
			} catch (Exception e) {
				// Only lock errors are retried; any other exception propagates once finally has
				// closed the resources. After the tenth lock failure the trace is printed and
				// false is returned.
				if (e.getMessage().endsWith("database locked")) {
					if (exec < redoNum - 1) {
						Thread.sleep(500L);
					} else {
						e.printStackTrace();
					}
				} else
					throw e;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Exception e) {
						throw e;
					}
				}
				// Breaking in finally after a commit ends the retry loop; a caught lock error
				// falls through so the loop tries again.
				if (isSuccess) {
					break;
				}
			}

		}

		return isSuccess;
	}

	/**
	 * Returns HotKeyword entries for the day range, highest summed hits first, with at most
	 * maxRecord entries.
	 */
	protected List listHotKeyword(String database, Date startDate, Date endDate,
			int maxRecord) throws Exception {
		boolean isSuccess = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List result = new ArrayList();
		int redoNum = 10;
		for (int exec = 0; exec < redoNum; exec++) {
			try {
				Class.forName(DRIVER);
				conn = DriverManager.getConnection("jdbc:sqlite:" + database);
				pstmt = conn
						.prepareStatement(HKW_LIST);
				synchronized (this.df) {
					pstmt.setString(1, this.df.format(startDate));
					pstmt.setString(2, this.df.format(endDate));
				}
				rs = pstmt.executeQuery();
				// Stops at maxRecord or at the end of the rows, so a maxRecord of zero or less
				// gives an empty list.
				for (int count = 0; count < maxRecord && rs.next(); count++) {
					HotKeyword hotKeyword = new HotKeyword(
							rs.getString("keyword"), rs.getLong("total"));
					result.add(hotKeyword);
				}
				isSuccess = true;
			} catch (Exception e) {
				if (e.getMessage().endsWith("database locked")) {
					if (exec < redoNum - 1) {
						Thread.sleep(500L);
					} else {
						e.printStackTrace();
					}
				} else
					throw e;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (isSuccess) {
					break;
				}
			}

		}

		return result;
	}

	/**
	 * Same flow as updateHotDocument's keyword counterpart, with a document identified by database
	 * name, data source and document key. The title is written only when a row is inserted.
	 */
	protected boolean updateHotDocument(String database, HotDocument doc)
			throws Exception {
		boolean isSuccess = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int redoNum = 10;
		for (int exec = 0; exec < redoNum; exec++) {
			try {
				Class.forName(DRIVER);
				conn = DriverManager.getConnection("jdbc:sqlite:" + database);
				conn.setAutoCommit(false);
				if (doc.getHits() < 0L) {
					pstmt = conn
							.prepareStatement(HDOC_DELETE);
					pstmt.setString(1, doc.getDbName());
					// A null data source is stored as "Default" in the delete, lookup and insert
					// alike, so the three steps always refer to the same key.
					pstmt.setString(2, doc.getDataSource() == null ? "Default"
							: doc.getDataSource());
					pstmt.setString(3, doc.getDocumentKey());
					pstmt.executeUpdate();
				} else {
					pstmt = conn
							.prepareStatement(HDOC_LAST);
					pstmt.setString(1, doc.getDbName());
					pstmt.setString(2, doc.getDataSource() == null ? "Default"
							: doc.getDataSource());
					pstmt.setString(3, doc.getDocumentKey());
					rs = pstmt.executeQuery();
					int id = 0;
					String cDate = null;
					String nDate = null;
					if (rs.next()) {
						id = rs.getInt("id");
						cDate = rs.getString("cDate");
						nDate = rs.getString("nDate");
					}

					rs.close();
					pstmt.close();
					if ((cDate != null) && (nDate != null)) {
						if (cDate.equals(nDate)) {
							// As with keywords, a hit of 1 increments today's row and any other
							// count replaces it.
							if (doc.getHits() == 1L) {
								pstmt = conn
										.prepareStatement(HDOC_INCREASE);
								pstmt.setLong(1, id);
							} else {
								pstmt = conn
										.prepareStatement(HDOC_UPDATE);
								pstmt.setLong(1, doc.getHits());
								pstmt.setInt(2, id);
							}
						} else {
							pstmt = conn
									.prepareStatement(HDOC_ADD);
							pstmt.setString(1, doc.getDbName());
							pstmt.setString(2,
									doc.getDataSource() == null ? "Default"
											: doc.getDataSource());
							pstmt.setString(3, doc.getDocumentKey());
							pstmt.setString(4,
									doc.getDocumentTitle() == null ? ""
											: doc.getDocumentTitle());
							pstmt.setLong(5, doc.getHits());
						}
					} else {
						pstmt = conn
								.prepareStatement(HDOC_ADD);
						pstmt.setString(1, doc.getDbName());
						pstmt.setString(2, doc.getDataSource() == null ? "Default"
								: doc.getDataSource());
						pstmt.setString(3, doc.getDocumentKey());
						pstmt.setString(4, doc.getDocumentTitle() == null ? ""
								: doc.getDocumentTitle());
						pstmt.setLong(5, doc.getHits());
					}

					pstmt.execute();
				}

				conn.commit();
				isSuccess = true;
			} catch (Exception e) {
				if (e.getMessage().endsWith("database locked")) {
					if (exec < redoNum - 1) {
						Thread.sleep(500L);
					} else {
						e.printStackTrace();
					}
				} else
					throw e;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (isSuccess) {
					break;
				}
			}

		}

		return isSuccess;
	}

	/**
	 * Groups by database, data source and document. Because of SELECT *, the title comes from one
	 * row of each group, and total is that group's summed hits.
	 */
	protected List listHotDocument(String database, Date startDate,
			Date endDate, long maxRecord) throws Exception {
		boolean isSuccess = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List result = new ArrayList();
		int redoNum = 10;
		for (int exec = 0; exec < redoNum; exec++) {
			try {
				Class.forName(DRIVER);
				conn = DriverManager.getConnection("jdbc:sqlite:" + database);
				pstmt = conn
						.prepareStatement(HDOC_LIST);
				synchronized (this.df) {
					pstmt.setString(1, this.df.format(startDate));
					pstmt.setString(2, this.df.format(endDate));
				}
				rs = pstmt.executeQuery();
				// The int counter is compared with the long limit; as with keywords, a limit of
				// zero or less returns nothing.
				for (int count = 0; count < maxRecord && rs.next(); count++) {
					HotDocument doc = new HotDocument(rs.getString("db"),
							rs.getString("target"),
							rs.getString("document"), rs.getString("title"),
							rs.getLong("total"));
					result.add(doc);
				}
				isSuccess = true;
			} catch (Exception e) {
				if (e.getMessage().endsWith("database locked")) {
					if (exec < redoNum - 1) {
						Thread.sleep(500L);
					} else {
						e.printStackTrace();
					}
				} else
					throw e;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Exception e) {
						throw e;
					}
				}
				if (isSuccess) {
					break;
				}
			}

		}

		return result;
	}
}
