package com.draledex.cms.driver.tool;

import java.io.BufferedReader;
import java.io.FileReader;

public class NodeTypeMaker {
  public static void main(String[] args) {
    if(args.length == 0) {
      System.out.println("Usage : deploy xmlFile");
    } else {
      String filePath = args[0];
      try {
        // The reader is never closed, which is acceptable only because the process exits right
        // after.
        BufferedReader br = new BufferedReader(new FileReader(filePath));
        String nodeTypeXml = "";
        String inputLine = null;
        while((inputLine = br.readLine()) != null) {
          // Each line break becomes a space, so the XML is printed on one line.
          nodeTypeXml += inputLine + " ";
        }

        System.out.println(nodeTypeXml);
      } catch (Exception e) {
        e.printStackTrace();
      } 
    }
  }
}
