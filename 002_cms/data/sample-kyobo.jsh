// The data sample.Kyobo reads: workspace edv:na (user edv, password PASSWORD) on the server at localhost:1099, with
// the namespaces na and kyobo, the node types of nt_draftedbill.xml and kyobo_bookType.xml, the bills under
// national/assembly/bills, and one book the sample's SQL finds. Prints the value for [uuid].
// Run from the project folder: jshell --class-path "$CP" 002_cms/data/sample-kyobo.jsh
import java.nio.file.*;
var factory = new com.draledex.cms.driver.RepositoryFactory("localhost:1099");
((com.draledex.cms.driver.Repository) factory.createRepository()).createWorkspace(factory.createCredentials("edv", "PASSWORD".toCharArray()), "edv:na");
var session = factory.login("edv", "PASSWORD", "edv:na");
session.getWorkspace().getNamespaceRegistry().registerNamespace("na", "urn:na");
session.getWorkspace().getNamespaceRegistry().registerNamespace("kyobo", "urn:kyobo");
for (String type : new String[] { "nt_draftedbill.xml", "kyobo_bookType.xml" })
	session.getWorkspace().getNodeTypeManager().importType(Files.readString(Path.of("002_cms/data", type)));
Files.writeString(Path.of("C:pdf_file.pdf"), "%PDF-1.4\n%%EOF\n");
var bills = session.getRootNode().addNode("national", "nt:unstructured").addNode("assembly", "nt:unstructured").addNode("bills", "nt:unstructured");
var tabled = bills.addNode("draftedbill", "nt:draftedbill");
tabled.setProperty("na:name", "상정된법률");
tabled.setProperty("author", "홍길동");
var related = bills.addNode("draftedbill", "nt:draftedbill");
related.setProperty("na:name", "관련법률");
related.setFile("na:source", "C:pdf_file.pdf");
var bill = bills.addNode("bill", "nt:draftedbill");
bill.setProperty("name", "bill");
bill.setProperty("author", "홍길동");
bill.setProperty("type", "123-345");
bill.setFile("na:source", "C:pdf_file.pdf");
var source = bill.addNode("na:relatedSource", "nt:unstructured");
source.setProperty("na:description", "관련법률입니다.");
source.setProperty("na:relatedBill", related);
var book = session.getRootNode().addNode("book", "kyobo:bookType");
book.setProperty("name", "Hot Blooded");
book.setProperty("class", "e-Books/Horror/Erotic");
book.setProperty("author", "Kim");
book.setProperty("type", "e-Book");
book.setFile("na:source", "C:pdf_file.pdf");
session.save();
System.out.println("[uuid] = " + bill.getUUID());
/exit
