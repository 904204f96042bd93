/*
 * Reads name-to-text pairs from an XML file into a hashtable through JAXB and answers lookups by
 * name. The constructor loads at once, and loadLocalization can be called again to replace all
 * entries.
 */
package sk.eltero.automaty.localization;

import java.io.File;
import java.util.Hashtable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import sk.eltero.automaty.core.Loader;

public class LocalizationProvider {

    private Hashtable<String, String> localizedStrings;
    private final static String EMPTY_STRING = "";

    public LocalizationProvider(String fileName) throws JAXBException {
        loadLocalization(fileName);
    }

    public void loadLocalization(String fileName) throws JAXBException {
        // The new table is set before parsing, so if unmarshalling throws, lookups find nothing
        // instead of the old strings.
        localizedStrings = new Hashtable<>();
        File f = new File(fileName);
        JAXBContext jc = JAXBContext.newInstance("sk.eltero.automaty.localization");
        Unmarshaller un = jc.createUnmarshaller();
        Localization stringLoc = (Localization) un.unmarshal(f);
        for (StringLocalization l : stringLoc.getStringLocalization()) {
            // A repeated name keeps the last value; a null name or value makes Hashtable throw.
            localizedStrings.put(l.getStringName(), l.getStringValue());
        }
    }

    public String getLocalizedString(String stringName) {
        try {
            // A null name makes get throw, which the catch below logs before returning an empty
            // string.
            String value = localizedStrings.get(stringName);
            // An unknown name gives "" rather than null.
            if (value == null) {
                return EMPTY_STRING;
            } else {
                return value;
            }
        } catch (Exception ex) {
            Loader.getInstance().getLogger().error("Error occured while trying to localize string", ex);
            return EMPTY_STRING;
        }
    }
}
