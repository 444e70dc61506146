package com.cylatra.ts5.sdkcom;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.stream.Stream;

import tornado.irms.se.index.Indexer;

/** The sample settings of example/, copied into a test's own folder with their paths pointing there. */
final class Sample {

	private Sample() {
	}

	static StringList list(String... values) throws Exception {
		StringList list = new StringList();
		for (String value : values) {
			list.add(value);
		}
		return list;
	}

	/** Copies example/ into the folder and gives the path of its settings file. */
	static String copy(File folder) throws IOException {
		// The path is relative to the working directory, so tests must run from the folder that
		// holds example/.
		Path from = Paths.get("example");
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Resolving the whole path string keeps the leading example/, so files land under
				// folder/example/.
				Path to = folder.toPath().resolve(path.toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(to);
				} else {
					Files.copy(path, to);
				}
			}
		}
		Path ini = folder.toPath().resolve("example/ts5.ini");
		String text = new String(Files.readAllBytes(ini), StandardCharsets.UTF_8);
		// Only values that start with "=example/" become absolute paths into the copy. Other
		// values stay as written.
		Files.write(ini, text.replace("=example/", "=" + folder.getAbsolutePath() + "/example/").getBytes(StandardCharsets.UTF_8));
		return ini.toString();
	}

	/** Creates the hot keyword and hot document tables from the shipped schema. */
	static void createHotItems(String database) throws Exception {
		String schema = new String(Sample.class.getResourceAsStream("/hotitem.sql").readAllBytes(), StandardCharsets.UTF_8);
		new File(database).getParentFile().mkdirs();
		try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + database); Statement statement = conn.createStatement()) {
			// Line comments are stripped before the split on ';', so a semicolon inside a comment
			// does not end a statement.
			for (String sql : schema.replaceAll("--[^\n]*", "").split(";")) {
				if (sql.trim().length() > 0) {
					statement.execute(sql);
				}
			}
		}
	}

	/** Builds a database's index behind the licence check, with the engine's Indexer as makeIndex would. */
	static void buildIndex(String ini, String dbName) {
		Indexer indexer = new Indexer();
		// If either step fails, the build throws with the Indexer's own message.
		if (!indexer.Initialize(ini, dbName) || !indexer.MakeIndex(null)) {
			throw new IllegalStateException(indexer.GetErrorMessage());
		}
		indexer.Terminate();
	}
}
