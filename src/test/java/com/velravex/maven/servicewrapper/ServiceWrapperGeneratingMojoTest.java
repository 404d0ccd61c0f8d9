/*
 * Tests the service-wrapper generating mojo without Maven by writing its private fields through
 * reflection and running execute against a JUnit temporary folder. Small helpers build a minimal
 * configuration block, fill in directory and file pairs, and create additional JVM arguments. Each
 * test then reads back the written conf and shell script, checks the exact failure message, or
 * checks that a setter throws.
 */
package com.velravex.maven.servicewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.maven.plugin.MojoFailureException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServiceWrapperGeneratingMojoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The mojo with its fields set the way Maven injects them. */
	private ServiceWrapperGeneratingMojo mojo(TanukisoftJSW block, boolean skip) throws Exception {
		// Both destinations sit under the temporary root, and the name "app" picks the file names,
		// so the tests read conf/app.conf and bin/app.sh.
		ServiceWrapperGeneratingMojo mojo = new ServiceWrapperGeneratingMojo();
		set(mojo, "skip", skip);
		set(mojo, "name", "app");
		set(mojo, "scriptDestination", new File(tmp.getRoot(), "bin"));
		set(mojo, "wrapperDestination", new File(tmp.getRoot(), "conf"));
		set(mojo, "tanukisoftJSW", block);
		return mojo;
	}

	/**
	 * getDeclaredField finds only fields declared on the target's own class, not inherited ones;
	 * setAccessible lets the private injected fields be written.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * Only the application information is filled in, since execute rejects a block without it;
	 * java and env are used later without assignment, so a new TanukisoftJSW must already hold
	 * them.
	 */
	private static TanukisoftJSW block() {
		TanukisoftJSW t = new TanukisoftJSW();
		t.application = new Application();
		t.application.name = "app";
		t.application.longName = "App";
		t.application.description = "An app";
		return t;
	}

	/**
	 * Generic, so an Entry or LibraryPath comes back with its own type and fits the typed lists
	 * directly.
	 */
	private static <T extends FileInDirectory> T file(T f, String directory, String name) {
		f.directory = directory;
		f.file = name;
		return f;
	}

	/**
	 * Parameter and file are each set only when non-null, since setting both is rejected;
	 * stripQuotes is always set, and null means no stripquotes line is written.
	 */
	private static Additional additional(String parameter, FileInDirectory file, Boolean stripQuotes) throws MojoFailureException {
		Additional a = new Additional();
		if (parameter != null) a.setParameter(parameter);
		if (file != null) a.setFile(file);
		a.setStripQuotes(stripQuotes);
		return a;
	}

	@Test
	public void generateWritesConfAndScriptUnderTheGivenName() throws Exception {
		TanukisoftJSW t = block();
		t.java.classPath = new JavaClasspath();
		// Entries are numbered from 1 in list order, so /lib/a.jar becomes classpath.1 and
		// /lib/b.jar classpath.2.
		t.java.classPath.entries = Arrays.asList(file(new Entry(), "/lib", "a.jar"), file(new Entry(), "/lib", "b.jar"));
		t.java.libraries = new JavaLibrary();
		t.java.libraries.libraryPaths = Arrays.asList(file(new LibraryPath(), "/usr/lib", "jni"));
		// The file entry takes no number: -Xmx64m becomes additional.1, -Dx=1 becomes
		// additional.2, and /etc/jvm.args goes to additional_file.
		t.java.additionals = Arrays.asList(additional("-Xmx64m", null, true),
				additional(null, file(new FileInDirectory(), "/etc", "jvm.args"), true),
				additional("-Dx=1", null, null));
		t.parameters = Arrays.asList("com.example.Main", "hello");
		t.env.put("GREETING", "hi");
		t.logFile = new WrapperLogFile();
		t.logFile.targetFile = file(new FileInDirectory(), "/var/log", "app.log");
		t.syslog = new SysLog();
		t.syslog.logLevel = LogLevel.WARN;
		// With no command, the conf must have no wrapper.java.command line.
		t.java.command = null;

		mojo(t, false).execute();

		List<String> conf = Files.readAllLines(new File(tmp.getRoot(), "conf/app.conf").toPath());
		// containsAll ignores order and any extra lines the writer adds.
		assertTrue(conf.containsAll(Arrays.asList(
				"wrapper.java.classpath.1=/lib/a.jar", "wrapper.java.classpath.2=/lib/b.jar",
				"wrapper.java.library.path.1=/usr/lib/jni",
				"wrapper.app.parameter.1=com.example.Main", "wrapper.app.parameter.2=hello",
				"set.GREETING=hi", "wrapper.logfile=/var/log/app.log", "wrapper.syslog.loglevel=WARN",
				"wrapper.java.additional.1=-Xmx64m", "wrapper.java.additional.1.stripquotes=true",
				"wrapper.java.additional.2=-Dx=1",
				"wrapper.java.additional_file=/etc/jvm.args", "wrapper.java.additional_file.stripquotes=true")));
		// The third additional had a null stripQuotes, so its number 2 gets no stripquotes line.
		assertFalse(conf.stream().anyMatch(l -> l.startsWith("wrapper.java.additional.2.stripquotes")));
		assertFalse(conf.stream().anyMatch(l -> l.startsWith("wrapper.java.command")));
		String script = new String(Files.readAllBytes(new File(tmp.getRoot(), "bin/app.sh").toPath()));
		assertTrue(script.startsWith("#! /bin/sh"));
		assertTrue(script.contains("\nAPP_NAME=\"app\"\n"));
	}

	@Test
	public void skipWritesNothingAndNoBlockWritesOnlyTheFolders() throws Exception {
		// With skip, not even the bin and conf folders are created.
		mojo(block(), true).execute();
		assertEquals(0, tmp.getRoot().list().length);

		// A null block still creates both folders but writes no file into them.
		mojo(null, false).execute();
		assertEquals(0, new File(tmp.getRoot(), "bin").list().length);
		assertEquals(0, new File(tmp.getRoot(), "conf").list().length);
	}

	@Test
	public void generateFailsOnABadBlockOrDestination() throws Exception {
		// An empty block has no application, so this is the first check to fail.
		expectFailure(mojo(new TanukisoftJSW(), false), "Must set application information");

		TanukisoftJSW twoFiles = block();
		twoFiles.java.additionals = new ArrayList<Additional>();
		// Each file additional is accepted on its own; the limit of one is enforced only when
		// execute runs.
		for (int i = 0; i < 2; i++) {
			twoFiles.java.additionals.add(additional(null, file(new FileInDirectory(), "/etc", "args" + i), null));
		}
		expectFailure(mojo(twoFiles, false), "Only one java additional file is allowed per config");

		ServiceWrapperGeneratingMojo toAFile = mojo(block(), false);
		// newFile makes a regular file, so the destination exists but is not a folder.
		File notAFolder = tmp.newFile("bin-file");
		set(toAFile, "scriptDestination", notAFolder);
		expectFailure(toAFile, "script destination directory is not a directory");
	}

	/**
	 * The message must match exactly, not just be contained.
	 */
	private static void expectFailure(ServiceWrapperGeneratingMojo mojo, String message) {
		try {
			mojo.execute();
			fail("expected: " + message);
		} catch (MojoFailureException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void settersRejectValuesOutOfTheirRange() throws Exception {
		Java java = new Java();
		// 0 and 101 are rejected, and 100 is accepted, so 100 is the top of the allowed range.
		expectRejected(() -> java.setMaxMemoryPercent(0));
		expectRejected(() -> java.setInitMemoryPercent(101));
		java.setMaxMemoryPercent(100);
		assertEquals(Integer.valueOf(100), java.maxMemoryPercent);

		// A JavaCommand starts with a command already set, so only one field is changed to make it
		// invalid.
		JavaCommand blankDirectory = new JavaCommand();
		blankDirectory.command.directory = " ";
		expectRejected(() -> java.setCommand(blankDirectory));
		JavaCommand noFile = new JavaCommand();
		noFile.command.file = null;
		expectRejected(() -> java.setCommand(noFile));
		// Both rejected commands left the default in place, which renders as the JAVA_HOME bin
		// folder plus "java".
		assertEquals("%JAVA_HOME%/bin" + File.separator + "java", java.command.toString());

		JavaIO io = new JavaIO();
		// 0 and 1024 are accepted, while 1023 and 10485761 are rejected.
		io.setBufferSize(0);
		io.setBufferSize(1024);
		expectRejected(() -> io.setBufferSize(1023));
		expectRejected(() -> io.setBufferSize(10485761));

		WrapperLog log = new WrapperLog();
		expectRejected(() -> log.setIfDelayThreshold(-1));
		expectRejected(() -> log.setWarningThreshold(3600001));

		WrapperLogDialog dialog = new WrapperLogDialog();
		// Both 0 and 257 are outside the allowed line count.
		expectRejected(() -> dialog.setLines(0));
		expectRejected(() -> dialog.setLines(257));

		expectRejected(() -> additional("-Dx=1", new FileInDirectory(), null));
		// A file followed by a parameter is rejected as well, so the exclusion holds in either
		// order.
		Additional fileFirst = new Additional();
		fileFirst.setFile(new FileInDirectory());
		expectRejected(() -> fileFirst.setParameter("-Dx=1"));
	}

	/**
	 * Unlike Runnable, run may throw checked exceptions, so setters that throw
	 * MojoFailureException fit in a lambda.
	 */
	private interface Call {
		void run() throws Exception;
	}

	/**
	 * Either exception type counts as a rejection; fail throws an AssertionError, which is not
	 * caught here and so still fails the test.
	 */
	private static void expectRejected(Call call) throws Exception {
		try {
			call.run();
			fail("expected the value to be rejected");
		} catch (MojoFailureException | RuntimeException e) {
			// rejected, as expected
		}
	}
}
