/*
 * Reads an XML file of name/value pairs once, in the constructor, and then answers lookups by name
 * as text or as an int. JAXB maps the root element to ApplicationConfiguration, whose
 * ConfigurationParameter entries are copied into a Hashtable; the unmarshalled objects are not
 * kept.
 */
package sk.eltero.automaty.configuration;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import sk.eltero.automaty.core.SimulatorCoreException;

public class ConfigurationProvider {

    public static final String TRANSFORMATION_FUNCTION_NAME = "FunctionSymbol";
    public static final String EMPTY_SYMBOL_NAME = "EmptySymbol";
    public static final String MAXIMUM_TREE_DEPTH = "MaximumTreeDepth";
    public static final String LOCALIZATION_FILE = "LocalizationFile";
    public static final String EMPTY_TAPE_SYMBOL_NAME = "EmptyTapeSymbol";
    /**
     * Keyed by parameterName; when a name occurs twice in the file, the later entry overwrites the
     * earlier one.
     */
    private Hashtable<String, String> parameters;

    public ConfigurationProvider(File configurationFile) throws SimulatorCoreException {
        try {
            this.parameters = new Hashtable<String, String>();

            JAXBContext jc = JAXBContext.newInstance("sk.eltero.automaty.configuration");
            Unmarshaller un = jc.createUnmarshaller();
            ApplicationConfiguration unmarshaledConf = (ApplicationConfiguration) un.unmarshal(configurationFile);
            List<ConfigurationParameter> unmarshaledParams = unmarshaledConf.getConfigurationParameter();
            for (int i = 0; i < unmarshaledParams.size(); i++) {
                this.parameters.put(unmarshaledParams.get(i).getParameterName(), unmarshaledParams.get(i).getParameterValue());
            }
        } catch (JAXBException ex) {
            throw new SimulatorCoreException("Unable to load configuration", ex);
        }
    }

    public String getParameterValue(String parameterName) {
        // Returns null for a name that was not in the file.
        return this.parameters.get(parameterName);
    }

    public int getParameterAsInt(String parameterName) {
        // Integer.parseInt throws NumberFormatException both for a non-numeric value and for a
        // missing name, since the lookup then yields null.
        return Integer.parseInt(this.parameters.get(parameterName));
    }
}
