import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites, in place, the resource folders given as arguments (copies: never sources) so that
 * aapt v1 accepts what AGP's aapt2 accepts.  Run with the JDK's single-file launcher:
 *   java scripts/ResFix.java target/app-res target/aars/x/res ...
 *
 * 1. <id name="x"/> in values files          -> <item type="id" name="x"/>
 * 1b. <dimen name="x">30%</dimen>           -> <item type="dimen" name="x">30%</item> (v1: "Fraction types not allowed")
 * 2. <macro name="x">v</macro> (Material 1.6+) -> removed, every "@macro/x" replaced by v (all folders)
 * 3. <attr name="android:x" format="..."/> inside <declare-styleable> -> format dropped
 * 4. "@id/x" in layouts etc. (not values) -> "@+id/x": aapt v1 resolves @id/ only against ids it
 *    has already seen, aapt2 against all of them (Material's layouts point forward)
 * 5. inline <aapt:attr name="android:y"><child/></aapt:attr> -> child moved to its own file in the
 *    same folder (name: <file>__aapt<n>.xml) and the parent gets android:y="@<type>/<file>__aapt<n>"
 */
public class ResFix {
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Map<String, String> macros = new HashMap<>();
  static final Pattern API_QUALIFIER = Pattern.compile(".*-v(\\d+)$");
  static int fractions, ids, macroCount, macroRefs, formats, inlines, idRefs, lStars;
  static int maxApi = Integer.MAX_VALUE;

  public static void main(String[] args) throws Exception {
    List<Path> files = new ArrayList<>();
    for (String a : args) {
      if (a.startsWith("--max-api=")) {          // must come before the folders
        maxApi = Integer.parseInt(a.substring("--max-api=".length()));
        continue;
      }
      Path root = Path.of(a);
      if (!Files.isDirectory(root)) continue;
      // 6. folders for API levels above the framework's
      try (Stream<Path> dirs = Files.list(root)) {
        for (Path d : dirs.filter(Files::isDirectory).toList()) {
          Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
          if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) {
            System.out.println("ResFix: dropped " + d + " (API " + m.group(1) + " > " + maxApi + ")");
            try (Stream<Path> w = Files.walk(d)) {
              for (Path q : w.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(q);
            }
          }
        }
      }
      try (Stream<Path> s = Files.walk(root)) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
      }
    }
    // pass 1: values files (ids, macros, android: attr formats)
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String text = Files.readString(f);
      if (!text.contains("<id ") && !text.contains("<macro") && !text.contains("name=\"android:")
          && !text.contains("%</dimen>")) continue;
      Document doc = parse(f);
      boolean changed = false;
      Element root = doc.getDocumentElement();
      for (Element e : children(root)) {
        if (e.getTagName().equals("id")) {
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          ids++;
          changed = true;
        } else if (e.getTagName().equals("dimen") && e.getTextContent().trim().matches(".*%p?")) {
          Element item = doc.createElement("item");
          item.setAttribute("type", "dimen");
          item.setAttribute("name", e.getAttribute("name"));
          item.setTextContent(e.getTextContent().trim());
          root.replaceChild(item, e);
          fractions++;
          changed = true;
        } else if (e.getTagName().equals("macro")) {
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
          root.removeChild(e);
          macroCount++;
          changed = true;
        } else if (e.getTagName().equals("declare-styleable")) {
          for (Element attr : children(e)) {
            if (maxApi < 31 && attr.getTagName().equals("attr") && attr.getAttribute("name").equals("android:lStar")) {
              attr.setAttribute("name", "android_lStar");
              attr.setAttribute("format", "float");
              lStars++;
              changed = true;
              continue;
            }
            if (attr.getTagName().equals("attr") && attr.getAttribute("name").startsWith("android:")
                && attr.hasAttribute("format")) {
              attr.removeAttribute("format");
              formats++;
              changed = true;
            }
          }
        }
      }
      if (changed) write(doc, f);
    }
    // pass 2: every xml file: @macro/ references and inline <aapt:attr>
    for (Path f : new ArrayList<>(files)) {
      String text = Files.readString(f);
      boolean hasMacro = text.contains("@macro/");
      boolean hasInline = text.contains(AAPT_NS) && text.contains("aapt:attr");
      boolean isValues = f.getParent().getFileName().toString().startsWith("values");
      boolean hasIdRef = !isValues && text.contains("\"@id/");
      if (!hasMacro && !hasInline && !hasIdRef) continue;
      Document doc = parse(f);
      if (hasMacro) replaceMacros(doc.getDocumentElement());
      if (hasIdRef) plusIds(doc.getDocumentElement());
      if (hasInline) extractInline(doc, f, new int[] {0});
      write(doc, f);
    }
    System.out.printf("ResFix: %d files, %d fraction dimens, %d <id>, %d macros (%d refs), %d android: attr formats, %d @id/ -> @+id/, %d inline aapt:attr, %d android:lStar -> android_lStar%n",
        files.size(), fractions, ids, macroCount, macroRefs, formats, idRefs, inlines, lStars);
  }

  static void replaceMacros(Node n) {
    if (n.getNodeType() == Node.ELEMENT_NODE) {
      NamedNodeMap attrs = n.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++) {
        Attr a = (Attr) attrs.item(i);
        a.setValue(resolve(a.getValue()));
      }
    } else if (n.getNodeType() == Node.TEXT_NODE) {
      n.setNodeValue(resolve(n.getNodeValue()));
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) replaceMacros(c);
  }

  static void plusIds(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getValue().startsWith("@id/")) {
        a.setValue("@+id/" + a.getValue().substring(4));
        idRefs++;
      }
    }
    for (Element c : children(e)) plusIds(c);
  }

  static String resolve(String v) {
    for (int depth = 0; depth < 10 && v.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String val = macros.get(m.group(1));
        if (val == null) throw new IllegalStateException("unknown macro " + m.group(1));
        macroRefs++;
        m.appendReplacement(sb, Matcher.quoteReplacement(val));
      }
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  /** aapt2's inline XML: move each <aapt:attr> child into its own file in the same folder. */
  static void extractInline(Document doc, Path file, int[] counter) throws Exception {
    String type = file.getParent().getFileName().toString().split("-")[0];
    String base = file.getFileName().toString().replace(".xml", "");
    List<Element> found = new ArrayList<>();
    collect(doc.getDocumentElement(), found);
    Element oldRoot = doc.getDocumentElement();
    for (Element inline : found) {
      Element parent = (Element) inline.getParentNode();
      Element child = children(inline).get(0);
      String name = base + "__aapt" + counter[0]++;
      Document out = newBuilder().newDocument();
      Element moved = (Element) out.importNode(child, true);
      out.appendChild(moved);
      // carry the namespace declarations of the original root
      NamedNodeMap rootAttrs = oldRoot.getAttributes();
      for (int i = 0; i < rootAttrs.getLength(); i++) {
        Attr a = (Attr) rootAttrs.item(i);
        if (a.getName().startsWith("xmlns:") && !moved.hasAttribute(a.getName())) {
          moved.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
        }
      }
      Path target = file.getParent().resolve(name + ".xml");
      extractInline(out, target, counter); // nested inline XML
      write(out, target);
      String attrName = inline.getAttribute("name"); // e.g. android:animation
      String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      String ns = prefix == null ? null : oldRoot.lookupNamespaceURI(prefix);
      if (ns == null && prefix != null) ns = parent.lookupNamespaceURI(prefix);
      parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
      parent.removeChild(inline);
      inlines++;
    }
  }

  static void collect(Element e, List<Element> out) {
    for (Element c : children(e)) {
      if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
        out.add(c); // nested ones are handled when the extracted file is processed
      } else {
        collect(c, out);
      }
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    NodeList nl = e.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) l.add((Element) nl.item(i));
    return l;
  }

  static DocumentBuilder newBuilder() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static Document parse(Path f) throws Exception {
    return newBuilder().parse(f.toFile());
  }

  static void write(Document doc, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(doc), new StreamResult(new File(f.toString())));
  }
}
