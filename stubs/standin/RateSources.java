// Stand-in for the rate sources the app reads (dolarapi, infodolar, the herokuapp API and the banks'
// own pages and APIs), which can't be reached from here. It is an HTTPS tunnel proxy on 127.0.0.1:
// the JVM is pointed at it with the standard proxy and trust-store settings, so the app keeps its
// URLs. Every page is rendered, in the format its parser reads, from a rates file read again at
// each request: one source a line, "name buy sell" (e.g. "oficial 1000.50 1050.50"); infodolar's
// entities go by the name in their URL (e.g. "banco-ciudad"). A source the file leaves out answers
// 404, as does every other page (the store page the version check asks for among them).
package standin;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class RateSources implements Closeable {
    public static final List<String> HOSTS = List.of("dolarapi.com", "www.infodolar.com",
            "api-dolar-argentina.herokuapp.com", "icbc.com.ar", "www.bancoprovincia.com.ar", "hb.bbv.com.ar",
            "servicios.bancobica.com.ar", "www.bancodelapampa.com.ar", "www.bpn.com.ar",
            "personas.supervielle.com.ar", "secure.bancocolumbia.com.ar", "www.bancodecorrientes.com.ar",
            "www.bancojulio.com.ar", "www.mariva.com.ar", "www.bna.com.ar", "play.google.com");
    private static final String PASSWORD = "changeit";
    private static final Pattern INFODOLAR = Pattern.compile("/cotizacion-dolar-entidad-(.+)\\.aspx");

    private final MockWebServer proxy = new MockWebServer();
    private final Path ratesFile;
    private final Path trustStore;
    private final KeyStore trustKeys;
    /** host + path of every request answered, in order. */
    public final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    private RateSources(Path ratesFile, Path trustStore, KeyStore trustKeys) {
        this.ratesFile = ratesFile;
        this.trustStore = trustStore;
        this.trustKeys = trustKeys;
    }

    /** Starts the proxy on a free port of 127.0.0.1 and writes the trust store that holds its CA. */
    public static RateSources start(Path ratesFile) throws Exception {
        HeldCertificate ca = jvmCa();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(ca).commonName("stand-in").rsa2048();
        for (String host : HOSTS) {
            leaf.addSubjectAlternativeName(host);
        }
        HandshakeCertificates serverTls = new HandshakeCertificates.Builder()
                .heldCertificate(leaf.build(), ca.certificate()).build();
        // The CA and the JVM's own roots, so that hosts outside the proxy (Maven Central) still verify.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setCertificateEntry("standin-ca", ca.certificate());
        TrustManagerFactory jdk = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        jdk.init((KeyStore) null);
        for (X509Certificate root : ((X509TrustManager) jdk.getTrustManagers()[0]).getAcceptedIssuers()) {
            keys.setCertificateEntry("jdk-" + keys.size(), root);
        }
        Path trustStore = Files.createTempFile("standin-trust", ".p12");
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            keys.store(out, PASSWORD.toCharArray());
        }
        RateSources sources = new RateSources(ratesFile, trustStore, keys);
        sources.proxy.setDispatcher(sources.dispatcher());
        sources.proxy.useHttps(serverSocketFactory(serverTls), true);
        sources.proxy.start(InetAddress.getByName("127.0.0.1"), 0);
        return sources;
    }

    /**
     * One CA per JVM, kept as PEM in a system property: the JDK caches its TLS defaults JVM-wide,
     * while Robolectric loads this class again in each sandbox.
     */
    private static HeldCertificate jvmCa() {
        synchronized (System.getProperties()) {
            String pem = System.getProperty("standin.ca.pem");
            if (pem == null) {
                HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                        .commonName("stand-in CA").rsa2048().build();
                pem = ca.certificatePem() + ca.privateKeyPkcs8Pem();
                System.setProperty("standin.ca.pem", pem);
            }
            return HeldCertificate.decode(pem);
        }
    }

    /** Server TLS with Conscrypt where Robolectric has registered it first, else with the JDK's. */
    private static SSLSocketFactory serverSocketFactory(HandshakeCertificates certs) throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt)
                : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(new KeyManager[] {certs.keyManager()}, new TrustManager[] {certs.trustManager()}, null);
        SSLSocketFactory factory = ctx.getSocketFactory();
        factory.createSocket().close();
        return factory;
    }

    /** Points this JVM's HTTPS traffic (OkHttp's and jsoup's) at the proxy. */
    public void installInThisJvm() throws Exception {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]|repo1.maven.org|repo.maven.apache.org");
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustKeys);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    @Override
    public void close() throws IOException {
        proxy.shutdown();
    }

    /** The rates file as name -> {buy, sell}; lines starting with # are comments. */
    private Map<String, String[]> rates() throws IOException {
        Map<String, String[]> rates = new HashMap<>();
        for (String line : Files.readAllLines(ratesFile, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3 && !parts[0].startsWith("#")) {
                rates.put(parts[0], new String[] {parts[1], parts[2]});
            }
        }
        return rates;
    }

    private Dispatcher dispatcher() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse(); // 200, then the socket turns to TLS
                }
                String host;
                String authority = request.getHeader("Host"); // HTTP/1.1; OkHttp's HTTP/2 sends :authority
                host = String.valueOf(authority != null ? authority : request.getHeader(":authority"));
                host = host.replaceFirst(":\\d+$", "");
                HttpUrl url = HttpUrl.get("https://" + host + request.getPath());
                seen.add(host + url.encodedPath());
                try {
                    String body = page(host, url, rates());
                    if (body != null) {
                        String type = body.startsWith("{") || body.startsWith("[") ? "application/json" : "text/html";
                        return new MockResponse().setHeader("Content-Type", type + "; charset=utf-8").setBody(body);
                    }
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500).setBody(e.toString());
                }
                return new MockResponse().setResponseCode(404).setBody("no page for " + host + url.encodedPath());
            }

            // MockWebServer starts TLS inside the tunnel only under this policy.
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
    }

    /** The page at host + path in its source's format, or null when the file has no such source. */
    static String page(String host, HttpUrl url, Map<String, String[]> rates) {
        String path = url.encodedPath();
        Matcher infodolar = INFODOLAR.matcher(path);
        String name;
        if (host.equals("dolarapi.com") && path.startsWith("/v1/dolares/")) {
            name = path.substring("/v1/dolares/".length());
        } else if (host.equals("api-dolar-argentina.herokuapp.com") && path.startsWith("/api/")) {
            name = path.substring("/api/".length());
        } else if (host.equals("www.infodolar.com") && infodolar.matches()) {
            name = infodolar.group(1);
        } else {
            name = NAMES.get(host + path);
        }
        String[] rate = name == null ? null : rates.get(name);
        if (rate == null) {
            return null;
        }
        String buy = rate[0];
        String sell = rate[1];
        // Most pages write the decimal comma that the app's parsers turn into a point.
        String buyComma = buy.replace('.', ',');
        String sellComma = sell.replace('.', ',');
        switch (host) {
            case "dolarapi.com":
                return "{\"moneda\":\"USD\",\"casa\":\"" + name + "\",\"compra\":" + buy + ",\"venta\":" + sell + "}";
            case "api-dolar-argentina.herokuapp.com":
                return "{\"compra\":\"" + buyComma + "\",\"venta\":\"" + sellComma + "\"}";
            case "www.infodolar.com":
                return "<html><body><table id=\"Entidad\"><tbody><tr><td>" + name + "</td>"
                        + "<td data-order=\"" + buy + "\">$ " + buyComma + "</td>"
                        + "<td data-order=\"" + sell + "\">$ " + sellComma + "</td></tr></tbody></table></body></html>";
            case "icbc.com.ar":
                return "{\"valorCompra\":\"" + buyComma + "\",\"valorVenta\":\"" + sellComma + "\"}";
            case "www.bancoprovincia.com.ar":
                return "[\"" + buy + "\",\"" + sell + "\"]";
            case "secure.bancocolumbia.com.ar":
                return "{\"compra\":\"" + buyComma + "\",\"venta\":\"" + sellComma + "\"}";
            case "hb.bbv.com.ar":
                return "<html><body><table><tbody><tr><td>Dolar</td><td><span class=\"detalles\">" + buyComma
                        + "</span></td><td><span class=\"detalles\">" + sellComma + "</span></td></tr></tbody></table></body></html>";
            case "servicios.bancobica.com.ar":
                // The dollar is the fifth row, after the header and the other currencies.
                return "<html><body><table id=\"GV\"><tbody><tr><th>Moneda</th><th>Compra</th><th>Venta</th></tr>"
                        + "<tr><td>Euro</td><td>-</td><td>-</td></tr><tr><td>Real</td><td>-</td><td>-</td></tr>"
                        + "<tr><td>Peso Uruguayo</td><td>-</td><td>-</td></tr>"
                        + "<tr><td>Dolar</td><td>$" + buyComma + "</td><td>$" + sellComma + "</td></tr></tbody></table></body></html>";
            case "www.bancodelapampa.com.ar":
                return "<html><body><div class=\"container-fluid\">" + "<div></div>".repeat(7)
                        + "<div><div><div><div class=\"col-sm-9\"><div class=\"row marginTop3 FondosColorGrisMedio BordesRedondosHome\">"
                        + "<div></div><div></div><div><div><div>" + "<div></div>".repeat(7)
                        + "<table><tbody><tr><td class=\"tablatdAncho1\">Dolar</td>"
                        + "<td class=\"tablatdAncho2\"><p class=\"txtCotiza\">$ " + buyComma + "</p></td>"
                        + "<td class=\"tablatdAncho3\"><p class=\"txtCotiza\">$ " + sellComma + "</p></td></tr></tbody></table>"
                        + "</div></div></div></div></div></div></div></div></div></body></html>";
            case "www.bpn.com.ar":
                return "<html><body><div><div><div class=\"table-responsive tabla-cotizacion\"><table><tbody>"
                        + "<tr><th>Moneda</th><th>Tipo</th><th>Compra</th><th>Venta</th></tr>"
                        + "<tr><td>Dolar</td><td>Billete</td><td><p class=\"title-2\">" + buyComma + "</p></td>"
                        + "<td><p class=\"title-2\">" + sellComma + "</p></td></tr></tbody></table></div></div></div></body></html>";
            case "personas.supervielle.com.ar":
                return "<html><body><table id=\"gvCotizaciones\"><tbody><tr><th>Moneda</th><th>Compra</th><th>Venta</th></tr>"
                        + "<tr><td>Dolar</td><td class=\"coti\" align=\"center\">" + buyComma + "</td>"
                        + "<td class=\"coti\" align=\"center\">" + sellComma + "</td></tr></tbody></table></body></html>";
            case "www.bancodecorrientes.com.ar":
                return "<html><body><div id=\"dnn_ctr1660_HtmlModule_lblContent\"><div class=\"am-tabs-top am-tabs-top03 resp-vtabs\">"
                        + "<div><div class=\"resp_container resp-tab-content resp-tab-content-active\"><div><div>"
                        + "<div><div><h6><strong><strong>$" + buyComma + "</strong></strong></h6></div></div>"
                        + "<div><div><h6><strong><strong>$" + sellComma + "</strong></strong></h6></div></div>"
                        + "</div></div></div></div></div></div></body></html>";
            case "www.bancojulio.com.ar":
                return "<html><body><table id=\"cotizaciones\"><tbody><tr><td>Dolar</td><td>$ " + buyComma
                        + "</td><td>$ " + sellComma + "</td></tr></tbody></table></body></html>";
            case "www.mariva.com.ar":
                return "<html><body><div id=\"one\"><div><div><table><tbody><tr><th>Moneda</th><th>Compra</th><th>Venta</th></tr>"
                        + "<tr><td class=\"longtext\">Dolar</td><td class=\"longtext\">" + buyComma + "</td>"
                        + "<td class=\"longtext\">" + sellComma + "</td></tr></tbody></table></div></div></div></body></html>";
            default: // www.bna.com.ar, the quotes of the date asked for
                return "<html><body><table class=\"table cotizacion\"><thead><tr><th>Moneda</th><th>Compra</th>"
                        + "<th>Venta</th><th>Fecha</th></tr></thead><tbody><tr><td>Dolar U.S.A</td><td>" + buyComma
                        + "</td><td>" + sellComma + "</td><td>" + url.queryParameter("fecha") + "</td></tr></tbody></table></body></html>";
        }
    }

    /** The rates file's name of each source that has one page of its own. */
    private static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("icbc.com.ar/ICBC_CotizacionMonedaWEB/cotizacion/dolar", "icbc"),
            Map.entry("www.bancoprovincia.com.ar/Principal/Dolar", "provincia"),
            Map.entry("secure.bancocolumbia.com.ar/web/json/apps/getPrices.aspx", "columbia"),
            Map.entry("hb.bbv.com.ar/fnet/mod/inversiones/NL-dolareuro.jsp", "bbva"),
            Map.entry("servicios.bancobica.com.ar/Informacion/cotiza.aspx", "bica"),
            Map.entry("www.bancodelapampa.com.ar/", "lapampa"),
            Map.entry("www.bpn.com.ar/Home/CotizacionDolar", "neuquen"),
            Map.entry("personas.supervielle.com.ar/Pages/QuotesPanel/Quotes.aspx", "supervielle"),
            Map.entry("www.bancodecorrientes.com.ar/", "corrientes"),
            Map.entry("www.bancojulio.com.ar/", "julio"),
            Map.entry("www.mariva.com.ar/tasa/", "mariva"),
            Map.entry("www.bna.com.ar/Cotizador/HistoricoPrincipales", "bna"));
}
