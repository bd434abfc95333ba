/**
 * Maps every JAXB type in this package to the service's target namespace.
 */
@XmlSchema(namespace = "http://wsrpc.hxd.xdja/")
package xdja.hxd.wsrpc.wsrpcclient;

import javax.xml.bind.annotation.XmlSchema;
