/*
 * Downloads a URL's body and parses it as one JSON object, turning every kind of failure into a
 * null result.
 */
package us.evraro.videoforvirtualreality;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class JsonParser {

    /**
     * Fetches the url and parses its body as a JSON object. Returns null when the fetch or the
     * parse fails.
     */
    public JSONObject getJSONFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder str = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends, so each line is rejoined with a newline; the parser
                // treats the added newlines as whitespace.
                str.append(line).append('\n');
            }
            in.close();
            return new JSONObject(str.toString());
        } catch (Exception e) {
            // Any exception becomes null and callers must check for it: an HTTP error status
            // (getInputStream throws on those), an I/O failure, or a body that is not a JSON
            // object.
            return null;
        }
    }
}
