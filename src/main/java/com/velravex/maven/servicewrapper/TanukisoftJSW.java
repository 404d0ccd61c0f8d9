/*
 * Turns the fields of one service-wrapper setup into the text lines of two generated files.
 * asTanukiSoftJSWWrapper writes the wrapper configuration, and asTanukiSoftScript writes the
 * variable header of a launcher shell script. Both methods build a list of "key=value" lines
 * through add, which drops any key whose value is null, so unset options simply leave no line. The
 * logger is shared state: only the wrapper method sets it, and add uses it to log every key. Both
 * methods throw MojoFailureException when application is null.
 */
package com.velravex.maven.servicewrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.logging.Log;

public class TanukisoftJSW {

	/**
	 * Required by both generators; its name, longName and description fill the name, title and
	 * description keys.
	 */
	public Application application;
	/**
	 * Each entry becomes a "set.KEY=value" line, in HashMap iteration order rather than insertion
	 * order.
	 */
	public Map<String,String> env = new HashMap<String, String>();
	
	/**
	 * Read only by asTanukiSoftScript, where it is quoted as WRAPPER_CMD; wrapperConf likewise
	 * becomes WRAPPER_CONF.
	 */
	public String wrapperCmd = "./wrapper";
	public String wrapperConf = "../conf/wrapper.conf";
	public String wrapperLicenseConf;
	public String wrapperLicenseHostConf;
	public Integer priority;
	public Boolean pidfileCheck = true;
	public Boolean pidFileStrict;
	public String fixedCommand;
	public Boolean passThrough = true;
	public Integer waitAfterStartup = 0;
	public Boolean waitForStartedStatus = true;
	public Integer waitForStartedTimeout = 120;
	public Boolean detailStatus = true;
	public Boolean pausable = true;
	public String runAsUser;
	public String suBin;
	public String suOpts;
	public Boolean briefUsage = true;
	public Boolean useUpstart;
	public Boolean useSystemd;
	public String plistDomain;
	/**
	 * With the defaults here, the script gets the header line "# chkconfig: 2345 20 80".
	 */
	public String chkconfigInitLevels="2345";
	public Integer chkconfigStartPriority = 20;
	public Integer chkconfigStopPriority = 80;
	public String runLevel;
	public String encoding = "UTF-8";
	public Boolean includeDebug;
	public BackendType backendType;
	public DeadlockCheck checkDeadlock;
	public LogLevel childStatusLogLevel;
	public Boolean adviser;
	public AnchorFile anchorFile;
	public CommandFile commandfile;
	public Console console = new Console();
	public Integer cpuTimeout;
	public Boolean daemonize;
	public Boolean debug = false;
	public Boolean disableForcedShutdown;
	public Boolean disableRestarts;
	public Boolean disableRestartsAutomatic;
	public Boolean disableShutdownhook;
	public Boolean disableTest;
	public Boolean environmentDump;
	public List<Filter> filters;
	public Boolean ignoreSequenceGaps;
	public Boolean ignoreSignals = true;
	public Boolean ignoreUserLogoffs;
	public Java java = new Java();
	public List<String> parameters;
	public Lang lang;
	public License license;
	public Boolean listenerForceStop;
	public FileInDirectory lockFile;
	public WrapperLog log;
	public WrapperLogDialog logDialog;
	public WrapperLogFile logFile;
	public Integer maxFailedInvocations;
	public Integer maxHostIdTimeout;
	public NTService ntService;
	public OnExit onExit;
	public Boolean pauseable;
	public Boolean pauseableStopJVM;
	public Boolean pauseOnStartup;
	public PidFile pidFile;
	public Ping ping;
	public Port port;
	public LogLevel propertyWarningLogLevel;
	public String registryJavaHome;
	public Boolean requestThreadDumpOnFailedJVMExit;
	public Integer requestThreadDumpOnFailedJVMExitDelay;
	public Integer restartDelay; 
	public Boolean restartReloadConfiguration;
	public List<NTShare> shares;
	public Integer shutdownTimeout;
	public SignalMode onHup;
	public SignalMode onUsr1;
	public SignalMode onUsr2;
	public Boolean singleInvocation;
	public SplashScreenMode splashScreenMode;
	public StartUp startup;
	public FileInDirectory statusFile;
	public Integer successfulInvocationTime;
	public SysLog syslog;
	public Timer timer;
	public String timeZome;
	public Boolean useSummerTime;
	public Integer threadDumpControlCode;
	public String umask;
	public Boolean useJavaIOThread;
	public Boolean useSystemTime;
	public FileInDirectory workingDir;
	public Boolean waitForHostId;

	/**
	 * Set on each call of asTanukiSoftJSWWrapper. If asTanukiSoftScript runs first, it stays null
	 * and add logs nothing; if it runs later, the script's keys are logged through the same
	 * logger.
	 */
	private Log logger;
	
	/**
	 * Checks the required input first and only then builds the lines, so a bad setup fails before
	 * anything is produced. Sections follow a fixed order: encoding, language, environment, Java
	 * launch settings, app parameters, logging, then names. The closing marker line is always
	 * last.
	 */
	public String[] asTanukiSoftJSWWrapper(Log log) throws MojoFailureException
	{
		logger = log;
		
		if ( application==null ) throw new MojoFailureException( "Must set application information" );
		if ( java.additionals!=null )
		{
			// Counts additionals that carry a file; for example, two such entries make f = 2 and
			// fail the build.
			int f = 0;
			for ( Additional ja : java.additionals ) if ( ja.additionalFile!=null ) f = f+1;
			if ( f > 1 ) throw new MojoFailureException(  "Only one java additional file is allowed per config" );
			logger.info("There were "+f+" additional file sets");
		}
		
		List<String> l = new ArrayList<String>();
		
		// The encoding line comes first, followed by a lone "#" separator.
		add ( l, "encoding", encoding );
		l.add( "#" );
		// Added only when debug is true; wrapper.debug is still written later from the same flag.
		if ( debug ) l.add("#include.debug");
		
		if ( lang!=null )
		{
			add( l, "wrapper.lang",              lang.language );
			if ( lang.folder!=null && lang.folder.directory!=null )
			{
				add( l, "wrapper.lang.folder",       lang.folder.directory );
			}
		}
		
		for ( String k  : env.keySet() ) add ( l, "set."+k, env.get(k) );
		
		add ( l, "wrapper.java.command", java.command );
		add ( l, "wrapper.java.command.loglevel", java.command==null ? null : java.command.logLevel );
		add ( l, "wrapper.java.mainclass", java.mainClass );
				
		if ( java.classPath!=null && java.classPath.entries!=null )
		{
			int c=0;
			// Numbering starts at 1, so entries [a, b] give wrapper.java.classpath.1 and .2. A
			// null entry is skipped by add but still uses up its number.
			for ( FileInDirectory f : java.classPath.entries )
			{
				c= c+1;
				String s = "wrapper.java.classpath."+c;
				add( l, s, f );
			}
		}

		if ( java.libraries!=null )
		{
			if ( java.libraries.libraryPaths!=null )
			{
				int c = 0;
				for ( FileInDirectory f : java.libraries.libraryPaths )
				{
					c = c+1;
					String s = "wrapper.java.library.path."+c;
					add( l, s, f );
				}
			}
			add ( l, "wrapper.java.library.path.append_system_path", java.libraries.appendSystemPath );
			add ( l, "wrapper.native_library", java.libraries.nativeLibrary );
		}		
		
		add ( l, "wrapper.java.additional.auto_bits", java.additionalAutoBits );
		add ( l, "wrapper.java.additional.default.stripquotes", java.additionalDefaultStripQuotes );
				
		if ( java.additionals!=null )
		{
			// Only entries without a file are numbered here. The single file entry is held in jaf
			// and written after the loop, so it always follows the numbered ones.
			int c= 0;
			Additional jaf = null;
			for ( Additional ja : java.additionals )
			{
				if ( ja.additionalFile==null )
				{
					c = c+1;
					String s = "wrapper.java.additional."+c;
					add ( l, s, ja.parameter );
					// The stripquotes key is written only next to a parameter that was itself
					// written.
					if ( ja.parameter!=null && ja.stripQuotes!=null ) add ( l, s+".stripquotes", ja.stripQuotes );
				}
				else jaf = ja;
			}
			
			if ( jaf != null )
			{
				String s = "wrapper.java.additional_file";   // this is not an additional set (singular not plural)
				add ( l, s, jaf.additionalFile );
				if ( jaf.additionalFile!=null && jaf.stripQuotes!=null ) add ( l, s+".stripquotes", jaf.stripQuotes );
			}
		}
		
		add ( l, "wrapper.java.initmemory", java.initMemory );                           // initial memory size
		add ( l, "wrapper.java.initmemory.percent", java.initMemoryPercent );            // initial memory size as a percentage
		add ( l, "wrapper.java.maxmemory", java.maxMemory );                             // maximum memory size
		add ( l, "wrapper.java.maxmemory.percent", java.maxMemoryPercent );              // maximum memory size as a percentage

		if ( parameters!=null )
		{
			int c=0;
			// Numbering is the same as for the classpath, starting at wrapper.app.parameter.1.
			for ( String p : parameters )
			{
				c= c+1;
				String s = "wrapper.app.parameter."+c;
				add( l, s, p );
			}
		}
		
		add ( l, "wrapper.debug", debug );

		if ( console!=null )
		{
			add ( l, "wrapper.console.format",                 console.format ); 
			add ( l, "wrapper.console.loglevel",               console.logLevel );
		}

		if ( logFile!=null )
		{
			add ( l, "wrapper.logfile",                           logFile.targetFile );
			add ( l, "wrapper.logfile.format",                    logFile.format );
			add ( l, "wrapper.logfile.loglevel",                  logFile.logLevel );
			add ( l, "wrapper.logfile.maxsize",                   logFile.maxSize );
			add ( l, "wrapper.logfile.maxfiles",                  logFile.maxFiles );
		}
		
		if ( syslog!=null )
		{
			add ( l, "wrapper.syslog.loglevel",                syslog.logLevel ); 		                   // 	LogLevel to use when logging syslog messages
	
		}
		
		add ( l, "wrapper.pidfile.strict", pidFileStrict );
		
		// longName fills both the console title and the display name.
		add ( l, "wrapper.console.title",                 application.longName );
		add ( l, "wrapper.name",                          application.name );
		add ( l, "wrapper.displayname",                   application.longName );
		add ( l, "wrapper.description",                   application.description );

		l.add("# Generated Wrapper ends");
		return listToStringArray( l );
	}
	
	/**
	 * Builds the script header from the same setup, but does not set the logger. String values go
	 * through quoted, so they are wrapped in double quotes; Boolean and Integer values are written
	 * bare.
	 */
	public String[] asTanukiSoftScript() throws MojoFailureException
	{
		if ( application==null ) throw new MojoFailureException( "Must set application information" );
		List<String> l = new ArrayList<String>();
		
		l.add("# Generated Script begins");
		l.add("#");
		add ( l, "APP_NAME",   quoted( application.name ) );
		add ( l, "APP_LONG_NAME",   quoted( application.longName ) );
		add ( l, "WRAPPER_CMD",                     quoted( wrapperCmd ) );
		add ( l, "WRAPPER_CONF",                    quoted( wrapperConf ) );
		add ( l, "PRIORITY",                        priority );
		// PIDDIR is written only when java has a pidFile, and the value comes from that file's
		// directory.
		if ( java.pidFile!=null ) add ( l, "PIDDIR",                quoted( java.pidFile.directory ) );
		add ( l, "PIDFILE_CHECK_PID",                pidfileCheck );
		add ( l, "FIXED_COMMAND",                   quoted( fixedCommand ) );
		add ( l, "PASS_THROUGH",                    passThrough );
		add ( l, "IGNORE_SIGNALS",                  ignoreSignals);
		add ( l, "WAIT_AFTER_STARTUP",              waitAfterStartup);
		add ( l, "WAIT_FOR_STARTED_STATUS",         waitForStartedStatus);
		add ( l, "WAIT_FOR_STARTED_TIMEOUT",        waitForStartedTimeout);
		add ( l, "DETAIL_STATUS",                   detailStatus);
		add ( l, "PAUSABLE",                        pausable);
		add ( l, "RUN_AS_USER",                     quoted( runAsUser ) );
		add ( l, "SU_BIN",                          quoted( suBin ) );
		add ( l, "SU_OPTS",                         quoted( suOpts ) );
		add ( l, "BRIEF_USAGE",                     briefUsage);
		add ( l, "USE_UPSTART",                     useUpstart);
		add ( l, "USE_SYSTEMD",                     useSystemd);
		add ( l, "PLIST_DOMAIN",                    quoted( plistDomain ) );
		l.add("");
		l.add("# The following two lines are used by the chkconfig command. Change as is");
		l.add("#  appropriate for your application.  They should remain commented.");
		l.add("# chkconfig: "+chkconfigInitLevels+" "+chkconfigStartPriority+" "+chkconfigStopPriority );
		// application.description is joined in directly, so a null value is printed as the word
		// null.
		l.add("# description: "+application.description );
		l.add("");
		l.add("# Initialization block for the install_initd and remove_initd scripts used by"); 
		l.add("#  SUSE linux distributions.");
		// This block is fixed text. The @...@ tokens are written as they are, with nothing
		// substituted.
		l.add("### BEGIN INIT INFO");
		l.add("# Provides: @app.name@");
		l.add("# Required-Start: $local_fs $network $syslog");
		l.add("# Should-Start: ");
		l.add("# Required-Stop:");
		l.add("# Default-Start: 2 3 4 5");
		l.add("# Default-Stop: 0 1 6");
		l.add("# Short-Description: @app.long.name@");
		l.add("# Description: @app.description@");
		l.add("### END INIT INFO");
	    add ( l, "RUN_LEVEL",                    quoted( runLevel ) );
		l.add("# Generated Script ends");

		return listToStringArray( l );
	}
	
	/**
	 * Logs every key, including ones with a null value, but writes a line only for non-null
	 * values. For example, a null priority logs "Adding PRIORITY = null" and adds nothing, while 5
	 * adds "PRIORITY=5".
	 */
	private void add(List<String> l, String key, Object val )
	{
		if ( logger!=null ) logger.info( "Adding "+key+" = "+val );		
		if ( val!=null ) l.add(key+"="+val.toString());
	}

	/**
	 * Double-quotes a script value, so that one with spaces stays a single shell word; null stays
	 * null.
	 */
	private static String quoted(String val)
	{
		return val==null ? null : "\""+val+"\"";
	}

	private String[] listToStringArray(List<String> l)
	{
		// Presizing the array lets toArray fill it in place and return it.
		return l.toArray( new String[l.size()] );
	}

}
