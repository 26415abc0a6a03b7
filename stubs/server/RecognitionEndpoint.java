package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stands in for the image-recognition backend (not to be had). /recognition/token answers the token call;
 * a form POST to /recognition/{type} whose longest field is a Base64 picture answers, in the result shapes of
 * home/data (ImageResult and MultiResult; WineResult for type "wine"), with what it reads from that picture: its
 * main colour as the name and its size as the location.
 */
final class RecognitionEndpoint extends Endpoint {
    @Override
    String path() {
        return "/recognition";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        String type = rest(exchange);
        if (type.equals("token")) {
            json(exchange, 200, "{\"access_token\":\"stand-in-token\",\"expires_in\":2592000}");
            return;
        }
        String picture = "";
        for (String field : new String(readBody(exchange), StandardCharsets.UTF_8).split("&")) {
            String value = URLDecoder.decode(field.substring(field.indexOf('=') + 1), "UTF-8");
            if (value.length() > picture.length()) picture = value;
        }
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(picture)));
        } catch (IllegalArgumentException ignored) {
            // not Base64: answered below as an error
        }
        if (image == null) {
            json(exchange, 400, "{\"error_code\":216201,\"error_msg\":\"image format error\"}");
            return;
        }
        String name = mainColour(image);
        int w = image.getWidth(), h = image.getHeight();
        if (type.equals("wine")) {
            json(exchange, 200, "{\"log_id\":1,\"result_num\":1,\"result\":{\"wineNameCn\":\"" + name
                    + " wine\",\"countryCn\":\"\"}}");
            return;
        }
        json(exchange, 200, "{\"log_id\":1,\"result_num\":1,\"result\":[{\"score\":0.9,\"probability\":0.9,\"name\":\""
                + name + "\",\"keyword\":\"" + name + "\",\"root\":\"colour\",\"location\":{\"left\":0,\"top\":0,"
                + "\"width\":" + w + ",\"height\":" + h + "}}]}");
    }

    /** The name of the strongest channel of the picture's mean colour, or grey when none stands out. */
    static String mainColour(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
        }
        long max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        if (max - min < max / 5) return "grey";
        return max == r ? "red" : max == g ? "green" : "blue";
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
