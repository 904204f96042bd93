/*
 * Loads automaton templates listed in the "AvailableMachineTemplates" map bean of the application
 * context that Loader provides; the map's keys are template names and its values are file paths.
 * getTemplate resolves a name to its path and unmarshals that XML file with JAXB through a StAX
 * reader. getAllTemplatesNames returns the map's keys. Both methods rethrow a failure as
 * SimulatorCoreException.
 */
package sk.eltero.automaty.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import sk.eltero.automaty.core.generated.template.AutomatonTemplateConfiguration;

/**
 * Trieda načítava template-y ako je možné vybrať v menu v časti Template.
 *
 */
public class TemplateProvider {
        /**
         * Načíta daný template. Načítanie je riešené podľa dvojice kluč-hodnota v mape <i>AvailableMachineTemplates</i> z aplikačného kontextu.
         * 
         * @param templateName - Kľúč, ktorý je následne dohľadaný v mape <i>AvailableMachineTemplates</i> a namapovaný na hodnotu(cestu k template-u)
         * @return Načítaný template
         * @throws sk.eltero.automaty.core.SimulatorCoreException
         */
        public AutomatonTemplateConfiguration getTemplate(String templateName) throws SimulatorCoreException {
            try{
                LinkedHashMap availableTemplates = 
                    (LinkedHashMap)Loader.getInstance().getApplicationContext().getBean("AvailableMachineTemplates");
                // An unknown name gives a null filename; new File(null) then throws
                // NullPointerException, which ends in the catch below.
                String filename = (String) availableTemplates.get(templateName);
                File file = new File(filename);
                JAXBContext jc = JAXBContext.newInstance( "sk.eltero.automaty.core.generated.template" );
                Unmarshaller un = jc.createUnmarshaller();
                // DTD a externe entity su vypnute
                XMLInputFactory xif = XMLInputFactory.newInstance();
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                // try-with-resources closes the file stream whether unmarshalling returns or
                // throws.
                try (InputStream in = new FileInputStream(file)) {
                    // Unmarshalling from this reader rather than from the File makes the factory
                    // settings above govern the parsing.
                    XMLStreamReader xsr = xif.createXMLStreamReader(in);
                    return (AutomatonTemplateConfiguration) un.unmarshal( xsr );
                }
            } catch (JAXBException ex){
                throw new SimulatorCoreException("Unalbe to find template: " + templateName,ex);
            }catch (Exception ex){
                throw new SimulatorCoreException("Unalbe to find template: " + templateName,ex);
            }
        }
        
        public String[] getAllTemplatesNames() throws SimulatorCoreException{
            try{
                LinkedHashMap availableTemplates = (LinkedHashMap)Loader.getInstance().getApplicationContext().getBean("AvailableMachineTemplates");
                // LinkedHashMap keeps insertion order, so names come out in the order the map was
                // filled.
                Object[] names = availableTemplates.keySet().toArray();
                String[] toReturn = new String[names.length];
                for(int i =0;i<names.length;i++){
                    toReturn[i]=names[i].toString();
                }
                return toReturn;
            }catch (Exception ex){
                throw new SimulatorCoreException("Unalbe to get all templates",ex);
            }
        }
    
}
