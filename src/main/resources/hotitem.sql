-- SQLite schema of the hot keyword and hot document tables read and written by HKWManager.
CREATE TABLE IF NOT EXISTS hotkeyword (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	keyword TEXT NOT NULL,
	hits INTEGER NOT NULL DEFAULT 0,
	cTime TEXT NOT NULL DEFAULT (datetime('now','localtime')),
	uTime TEXT
);
CREATE TABLE IF NOT EXISTS hotdocument (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	db TEXT NOT NULL,
	target TEXT NOT NULL,
	document TEXT NOT NULL,
	title TEXT,
	hits INTEGER NOT NULL DEFAULT 0,
	cTime TEXT NOT NULL DEFAULT (datetime('now','localtime')),
	uTime TEXT
);
