/*
 * Writes a real conf and control script into one temporary folder with TanukiConfigsWriter, then
 * runs the script through sh as a child process and checks its exit code and output. The wrapper
 * binary, wrapper.jar and the JNI library are expected at the Debian package paths, and the main
 * classes under test come from that jar. After every test, stop is run so that a wrapper started
 * in the background does not outlive the test.
 */
package com.velravex.maven.servicewrapper.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.velravex.maven.servicewrapper.Application;
import com.velravex.maven.servicewrapper.Entry;
import com.velravex.maven.servicewrapper.FileInDirectory;
import com.velravex.maven.servicewrapper.JavaClasspath;
import com.velravex.maven.servicewrapper.JavaCommand;
import com.velravex.maven.servicewrapper.JavaLibrary;
import com.velravex.maven.servicewrapper.LibraryPath;
import com.velravex.maven.servicewrapper.TanukisoftJSW;
import com.velravex.maven.servicewrapper.WrapperLogFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.maven.plugin.logging.SystemStreamLog;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the written control script against the real wrapper of Debian's service-wrapper package.
 */
public class ControlScriptTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Null until write runs, so the After hook skips stop for a test that wrote nothing; one test
	 * replaces it with a symbolic link.
	 */
	private File script;

	/** Writes app.conf and app.sh into one folder for an app run by the given main class. */
	private void write(String mainClass) throws Exception {
		TanukisoftJSW t = new TanukisoftJSW();
		t.application = new Application();
		t.application.name = "app";
		t.application.longName = "Test App";
		t.wrapperCmd = "/usr/sbin/wrapper";
		t.wrapperConf = "app.conf";
		JavaCommand java = new JavaCommand();
		// The wrapper launches the same JVM that runs the test.
		java.command = fileIn(new FileInDirectory(), System.getProperty("java.home") + "/bin", "java");
		t.java.setCommand(java);
		t.java.classPath = new JavaClasspath();
		t.java.classPath.entries = Arrays.asList(fileIn(new Entry(), "/usr/share/java", "wrapper.jar"));
		t.java.libraries = new JavaLibrary();
		t.java.libraries.libraryPaths = Arrays.asList(fileIn(new LibraryPath(), "/usr/lib", "jni"));
		// "hello" is always the first application argument, so script arguments follow it:
		// args[0]=hello, args[1]=one.
		t.parameters = Arrays.asList(mainClass, "hello");
		t.logFile = new WrapperLogFile();
		t.logFile.targetFile = fileIn(new FileInDirectory(), tmp.getRoot().getPath(), "app.log");
		// The same folder serves as both destinations, so app.conf and app.sh land side by side.
		new TanukiConfigsWriter(new SystemStreamLog()).writeConfig(t, tmp.getRoot(), tmp.getRoot(), "app");
		script = new File(tmp.getRoot(), "app.sh");
	}

	private static <T extends FileInDirectory> T fileIn(T f, String directory, String name) {
		f.directory = directory;
		f.file = name;
		return f;
	}

	/** The script's exit code, then what it printed. */
	private String[] run(String... args) throws Exception {
		// Running through sh means the script needs no execute permission.
		List<String> command = new ArrayList<String>(Arrays.asList("sh", script.getPath()));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		try {
			// Output is read to its end before waiting, so the child cannot stall on a full pipe;
			// stderr is already merged in.
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue("script did not end", p.waitFor(90, TimeUnit.SECONDS));
			return new String[] { String.valueOf(p.exitValue()), out };
		} finally {
			// In finally, so a hung script is killed even when the timeout assertion fails.
			p.destroyForcibly();
		}
	}

	@After
	public void stopWrapper() throws Exception {
		if (script != null) {
			run("stop");
		}
	}

	@Test
	public void consolePassesArgumentsThroughALinkToTheScript() throws Exception {
		write("org.tanukisoftware.wrapper.test.WrapperPrintArgs");
		// The link lives in a different folder from app.sh and app.conf, so the run passes only if
		// the script still finds its files when called through it.
		File link = new File(tmp.newFolder("init.d"), "app");
		Files.createSymbolicLink(link.toPath(), script.toPath());
		script = link;
		String[] result = run("console", "one", "two words");
		// The output is the assertion message, so a failure shows what the script printed.
		assertEquals(result[1], "0", result[0]);
		assertTrue(result[1], result[1].contains("args[0]=hello"));
		assertTrue(result[1], result[1].contains("args[1]=one"));
		// "two words" arriving as one argument shows that quoting survives the script.
		assertTrue(result[1], result[1].contains("args[2]=two words"));
	}

	@Test
	public void startStatusStop() throws Exception {
		// NoReturn keeps running, so status can see the app as running between start and stop.
		write("org.tanukisoftware.wrapper.test.NoReturn");
		String[] started = run("start");
		assertEquals(started[1], "0", started[0]);
		String[] running = run("status");
		assertEquals(running[1], "0", running[0]);
		assertTrue(running[1], running[1].contains("Test App is running"));
		String[] stopped = run("stop");
		assertEquals(stopped[1], "0", stopped[0]);
		String[] notRunning = run("status");
		// A stopped app gives a non-zero status, and stop also removes app.pid.
		assertNotEquals(notRunning[1], "0", notRunning[0]);
		assertTrue(notRunning[1], notRunning[1].contains("Test App is not running"));
		assertFalse(new File(tmp.getRoot(), "app.pid").exists());
	}

	@Test
	public void unknownCommandPrintsUsage() throws Exception {
		write("org.tanukisoftware.wrapper.test.WrapperPrintArgs");
		String[] result = run("bogus");
		assertEquals("1", result[0]);
		assertTrue(result[1], result[1].startsWith("Usage: "));
	}

	@Test
	public void statusRemovesAPidFileWhoseProcessIsGone() throws Exception {
		write("org.tanukisoftware.wrapper.test.WrapperPrintArgs");
		// Once true has exited, its pid names a finished process, which makes the written pid file
		// stale.
		Process gone = new ProcessBuilder("true").start();
		gone.waitFor();
		File pid = new File(tmp.getRoot(), "app.pid");
		Files.write(pid.toPath(), String.valueOf(gone.pid()).getBytes(StandardCharsets.UTF_8));
		String[] result = run("status");
		// Status reports exit code 1 and deletes the stale pid file.
		assertEquals("1", result[0]);
		assertFalse(pid.exists());
	}
}
