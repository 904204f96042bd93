/*
 * Lazily created singleton that builds the application-wide services in a fixed order: logger,
 * Spring application context, configuration, localization, then template provider. The logger
 * comes first because the later steps log their failures. Localization follows configuration
 * because it reads its file name from a configuration parameter. If any step reports failure, the
 * constructor throws RuntimeException, so instance stays null and the next getInstance call tries
 * again.
 */
package sk.eltero.automaty.core;

import java.io.File;

import javax.xml.bind.JAXBException;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import sk.eltero.automaty.configuration.ConfigurationProvider;
import sk.eltero.automaty.localization.LocalizationProvider;

public class Loader {
	
	private ApplicationContext applicationContext;
	private ConfigurationProvider configuration;
	private LocalizationProvider localization;
	private TemplateProvider templateProvider;
	private Logger logger;
	/**
	 * The classpath*: prefix makes Spring load every ApplicationContext.xml found on the
	 * classpath.
	 */
	private static final String APPLICATION_CONTEXT_QUERY = "classpath*:ApplicationContext.xml";
	private static Loader instance;
	
	public LocalizationProvider getLocalization() {
		return localization;
	}
	private Loader() {
		if (initializeLogger() == false) throw new RuntimeException("Unable to initialize application properly");
		if (initializeApplicationContext() == false) throw new RuntimeException("Unable to initialize application properly");
		if (initializeConfiguration() == false) throw new RuntimeException("Unable to initialize application properly");
		if (initializeLocalization() == false) throw new RuntimeException("Unable to initialize application properly");
		if (initializeTemplateProvider() == false) throw new RuntimeException("Unable to initialize application properly");
	}
	public TemplateProvider getTemplateProvider() {
		return templateProvider;
	}
	public boolean initializeTemplateProvider() {
		templateProvider = new TemplateProvider();
		return true;
	}
	/**
	 * Every caller shares the one instance, and the first call pays for the whole initialization.
	 */
	public static Loader getInstance() {
		if (instance == null) {
			instance = new Loader();
		}
		return instance;
	}
	private boolean initializeLocalization() {
		try {
			String localizationXML = configuration.getParameterValue("LocalizationFile");
			localization = new LocalizationProvider(localizationXML);
			return true;
		} catch (JAXBException ex) {
			logger.error("Unalbe to initialize localizatiom", ex);
			return false;
		}
	}
	private boolean initializeConfiguration()
	{
		// The relative path is resolved against the process working directory.
		File f = new File("xml/Configuration.xml");
		try {
			configuration = new ConfigurationProvider(f);
			return true;
		} catch (SimulatorCoreException ex) {
			logger.error("Unalbe to initialize configuratin", ex);
			return false;
		}
	}
	private boolean initializeLogger()
	{
		logger = Logger.getLogger(Loader.class);
		// Adds a console appender each time it runs, and it runs once per constructed Loader.
		logger.addAppender(new ConsoleAppender(new PatternLayout()));
		logger.info("Logger initialized successfully");
		return true;
	}
	private boolean initializeApplicationContext() {
		try {
			applicationContext = new ClassPathXmlApplicationContext(APPLICATION_CONTEXT_QUERY);
			return true;
		} catch (Exception e) {
			logger.error("Unable to initialize application context",e);
			return false;
		}
	}
	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}
	public Logger getLogger() {
		return logger;
	}
	public ConfigurationProvider getConfiguration() {
		return configuration;
	}

}
