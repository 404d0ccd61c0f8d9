/*
 * Maven goal, bound by default to the generate-resources phase, that turns the tanukisoftJSW
 * configuration into wrapper config and script files. execute returns early when skip is set.
 * Otherwise it creates the wrapper and script directories, then hands the configuration, both
 * directories and name to a TanukiConfigsWriter built with the plugin log. It logs the elapsed
 * time at debug level.
 */
package com.velravex.maven.servicewrapper;

import com.velravex.maven.servicewrapper.impl.TanukiConfigsWriter;

import java.io.File;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.apache.maven.project.MavenProjectHelper;

@Mojo(name = "generate", threadSafe = false, defaultPhase = LifecyclePhase.GENERATE_RESOURCES)
public class ServiceWrapperGeneratingMojo extends AbstractMojo {

    /**
     * When true, execute logs one line and returns before any directory is created.
     */
    @Parameter(property = "servicewrapper.skip", defaultValue = "false")
    private boolean skip;
    
    /**
     * Defaults to "wrapper" and is passed to the writer along with the configuration.
     */
    @Parameter( property = "servicewrapper.name", defaultValue = "wrapper")
    private String name;

    /**
     * Both destinations are created with mkdirs on every run that is not skipped, even when
     * tanukisoftJSW is absent.
     */
    @Parameter(property = "servicewrapper.scriptdestination", required = true, defaultValue = "${project.build.directory}/servicewrapper/bin")
    private File scriptDestination;
    
    @Parameter(property = "servicewrapper.wrapperdestination", required = true, defaultValue = "${project.build.directory}/servicewrapper/conf")
    private File wrapperDestination;

    
	/**
	 * Optional; when it is null, execute only creates the two directories and writes nothing.
	 */
	@Parameter
	private TanukisoftJSW tanukisoftJSW;

    @Component
    private MavenProjectHelper mavenProjectHelper;

    @Parameter( property = "project", readonly = true, required = true )
	private MavenProject project;
    

    @Override
    public void execute() throws MojoFailureException {
        if (skip) {
            getLog().info("Skip Service Wrapper Generation");
            return;
        }

        // Taken before the directories are created, so the logged duration covers mkdirs as well
        // as the write.
        final long start = System.currentTimeMillis();
        
        getLog().info("Wrapper dest = " + wrapperDestination.getAbsolutePath());
        // mkdirs also creates missing parent directories and leaves an existing directory as it
        // is.
        wrapperDestination.mkdirs();
        
        getLog().info("Script dest = " + scriptDestination.getAbsolutePath());
        scriptDestination.mkdirs();
        
        if (tanukisoftJSW!=null) {
        	getLog().info("Getting writer");
        	TanukiConfigsWriter writer = new TanukiConfigsWriter(getLog());
        	getLog().info("Got writer");
        	writer.writeConfig(tanukisoftJSW,wrapperDestination,scriptDestination,name);

        }        
        
        getLog().debug(String.format("Redline Maven Plugin duration: %d ms", System.currentTimeMillis() - start));
    }
}
