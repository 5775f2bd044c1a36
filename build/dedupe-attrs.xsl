<?xml version="1.0"?>
<!-- Drops a repeated <attr> inside one declare-styleable, and the format of a framework attr used there
     (aapt 1 rejects both; aapt 2 allows them). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
  <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
  <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]/@format"/>
</xsl:stylesheet>
