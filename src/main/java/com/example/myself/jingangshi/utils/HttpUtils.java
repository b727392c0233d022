/*
 * Static helpers that send one HTTP request through HttpURLConnection and return the whole
 * response body as a single trimmed string, plus one helper that turns a map into a query-style
 * string. Every request method follows the same sequence. It opens the connection, sets the
 * method, timeouts and any request properties, writes a body if that variant takes one, then reads
 * the response line by line in UTF-8 or the given charset. Any IOException inside that sequence
 * reaches the caller as a new IOException with message "1", and the finally block disconnects and
 * closes whatever was opened. The class keeps no fields, so calls share no state here apart from
 * the JVM-wide default changed by setDefaultUseCaches in some variants.
 */
package com.example.myself.jingangshi.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpUtils {

    /**
     * 将map转型为请求参数型
     */
    public static String map2UrlParams(Map<String, String> data) {
        // Builds "key=value&" for each entry in the map's iteration order. A non-empty map always
        // gives a string ending in "&", an empty map gives "", and a null map throws
        // NullPointerException at data.size(). Keys are appended as given; only values are
        // URL-encoded. For example, a map holding only name -> "a b" gives "name=a+b&".
        StringBuffer buffer = new StringBuffer();
        if (data.size() > 0) {
            for (String key : data.keySet()) {
                buffer.append(key + "=");
                // StringUtils.isEmpty is true for both null and "", so those entries come out as
                // "key=&" and never reach URLEncoder.encode.
                if (StringUtils.isEmpty(data.get(key))) {
                    buffer.append("&");
                } else {

                    String value = data.get(key);
                    //使用URLEncoder.encode对特殊和不可见字符进行编码
                    try {
                        // Form encoding turns spaces into "+" and other special characters into
                        // %XX bytes of their UTF-8 form. For example, "&" becomes "%26", so a
                        // value cannot split its own pair.
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to run; if it did, the raw value would be appended unencoded.
                        e.printStackTrace();
                    }
                    buffer.append(value + "&");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Sends a GET and decodes the body as UTF-8. The timeout is in milliseconds and applies
     * separately to connecting and to each read. Zero means no limit, and a negative value makes
     * setConnectTimeout throw IllegalArgumentException, which is not an IOException and so escapes
     * the catch unchanged.
     */
    public static String webget(String url, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            // A malformed address throws MalformedURLException, a subclass of IOException, so it
            // also reaches the caller as message "1".
            URL u = new URL(url);
            // The cast holds for http and https URLs; another scheme, such as file:, yields a
            // different connection type and throws ClassCastException, which is not caught here.
            uc = (HttpURLConnection) u.openConnection();
            uc.setRequestMethod("GET");
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            in = uc.getInputStream();
            // The preceding getInputStream call performs the connection; for a response status of
            // 400 or more, HttpURLConnection throws an IOException there instead of returning the
            // body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String one;
            // readLine strips "\n", "\r" or "\r\n", and each line is re-joined with "\n". For
            // example, a body of "a\r\nb\r\n" is stored as "a\nb\n".
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            // Callers see only the message "1"; the original exception is not attached as the
            // cause, so the status and reason are not available to them.
            throw new IOException("1");
        } finally {
            // This block runs on success and on failure. uc is still null only if URL creation or
            // openConnection failed, and in is null if the code failed before or inside
            // getInputStream.
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        // trim drops the final "\n" together with any leading or trailing whitespace, so "a\nb\n"
        // is returned as "a\nb"; an empty body returns "".
        return buf.toString().trim();
    }


    /**
     * Same GET as the two-argument form, but it decodes with the named charset. An unknown charset
     * name makes InputStreamReader throw UnsupportedEncodingException, an IOException, which
     * therefore also surfaces as message "1".
     */
    public static String webget(String url, String charset, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            uc.setRequestMethod("GET");
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }

    /**
     * A GET with a named charset plus extra request headers taken from the map; a null map sends
     * only HttpURLConnection's default headers.
     */
    public static String webget(String url, String charset, Map<String, String> headers, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            uc.setRequestMethod("GET");
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            // Request properties must be set before getInputStream connects, otherwise
            // HttpURLConnection throws IllegalStateException. setRequestProperty replaces any
            // earlier value for the same name.
            if (headers != null) {
                for (String k : headers.keySet()) {
                    uc.setRequestProperty(k, headers.get(k));
                }
            }
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();

    }

    /**
     * Sends param as the request body with the given headers and reads the response as UTF-8. The
     * body is written whether isPost is true or false.
     */
    public static String webget(String url, String param, boolean isPost, Map<String, String> headers, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            if (headers != null) {
                for (String k : headers.keySet()) {
                    uc.setRequestProperty(k, headers.get(k));
                }
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            // getOutputStream throws ProtocolException unless doOutput is true, so this must come
            // before the write.
            uc.setDoOutput(true);
            OutputStream outputStream = uc.getOutputStream();
            // getBytes() encodes with the JVM's default charset, not UTF-8. A null param throws
            // NullPointerException, which bypasses the IOException catch and reaches the caller as
            // is.
            outputStream.write(param.getBytes());
            outputStream.flush();
            // Closing the stream ends the request body before getInputStream asks for the
            // response.
            outputStream.close();
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }

    /**
     * 模拟请求
     *
     * @param url        资源地址
     * @param param      参数列表
     * @param isPost     是否为post请求
     * @param properties 请求属性
     * @param encoding   编码
     * @param timeout    超时时间
     */
    public static String webget(String url, String param, boolean isPost, Map<String, String> properties, String encoding, int timeout) throws IOException {
        // Same steps as the five-argument variant with headers, but it decodes with the caller's
        // encoding and also sets the two connection flags below.
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            if (properties != null) {
                for (String k : properties.keySet()) {
                    uc.setRequestProperty(k, properties.get(k));
                }
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            uc.setDoOutput(true);
            // allowUserInteraction only lets the connection bring up interactive prompts, such as
            // for authentication; it changes nothing about the bytes sent.
            uc.setAllowUserInteraction(true);
            // This sets the JVM-wide default that URLConnections created afterwards copy into
            // their useCaches field. This connection already copied its value when it was created,
            // so the call does not change caching for uc.
            uc.setDefaultUseCaches(true);
            OutputStream outputStream = uc.getOutputStream();
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }


    /**
     * @param url        资源地址
     * @param param      参数列表
     * @param isPost     是否为post请求
     * @param properties 请求属性
     * @param encoding   编码
     * @param timeout    超时时间
     */
    public static String webgetForCZ(String url, String param, boolean isPost, Map<String, String> properties, String encoding, int timeout) throws IOException {
        // Runs exactly the same steps as the six-argument webget, so the two give identical
        // results for the same arguments.
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            if (properties != null) {
                for (String k : properties.keySet()) {
                    uc.setRequestProperty(k, properties.get(k));
                }
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            uc.setDoOutput(true);
            uc.setAllowUserInteraction(true);
            uc.setDefaultUseCaches(true);
            //发送参数
            OutputStream outputStream = uc.getOutputStream();
            // As in the other body-sending variants, the bytes come from the default charset, and
            // the encoding argument affects only how the response is decoded.
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();
            //获取响应流
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }


    /**
     * Sends param as the body with no extra headers and reads UTF-8, so it is the simplest
     * body-sending overload.
     */
    public static String webget(String url, String param, boolean isPost, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            uc.setDoOutput(true);
            OutputStream outputStream = uc.getOutputStream();
            // A null param fails here with NullPointerException before any response is read.
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }

    /**
     * Like the four-argument body-sending overload, but it decodes the response with the given
     * charset instead of UTF-8.
     */
    public static String webget(String url, String param, boolean isPost, String charset, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            uc.setDoOutput(true);
            OutputStream outputStream = uc.getOutputStream();
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();
            in = uc.getInputStream();
            // The charset is checked only at this point, after the body has already been sent, so
            // an unknown name still costs one full request before failing with message "1".
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        return buf.toString().trim();
    }

    /**
     * Manual run: sends a fixed form-encoded body to a fixed page with 3000 ms timeouts and prints
     * the returned text. The url variable is reused to hold the response.
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> head = new HashMap<>();
        head.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        head.put("Accept-Encoding", "gzip, deflate");
        head.put("Accept-Language", "zh-CN,zh;q=0.9");
        head.put("Cache-Control", "max-age=0");
        head.put("Connection", "keep-alive");
        head.put("Content-Length", "6167");
        head.put("Content-Type", "application/x-www-form-urlencoded");
        head.put("Host", "www.jscsfc.com");
        head.put("Origin", "http://www.jscsfc.com");
        head.put("Referer", "http://www.jscsfc.com/NewHouse/index.aspx");
        head.put("Upgrade-Insecure-Requests", "1");
        head.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.106 Safari/537.36");
        String url = "http://www.jscsfc.com/NewHouse/index.aspx";

        // The body is already percent-encoded form data, so it is passed as is; running it through
        // map2UrlParams would encode its "%" signs a second time.
        String param = "__EVENTTARGET=PageNavigator_NewHouse1%24LnkBtnGoto&__EVENTARGUMENT=&__VIEWSTATE=%2FwEPDwULLTIwMTA2MTQzNzYPZBYCAgEPZBYOAgcPFgIeBFRleHQF2AE8YSBjbGFzcz0iZm9jdXMiIGhyZWY9J0luZGV4LmFzcHg%2FJnF5PSc%2B5YWo6YOoPC9hPjxhIGhyZWY9IkluZGV4LmFzcHg%2FJnF5PTEiPuW4guWMujwvYT48YSBocmVmPSJJbmRleC5hc3B4PyZxeT0yIj7kuaHljLo8L2E%2BPGEgaHJlZj0iSW5kZXguYXNweD8mcXk9MyI%2B5ruo5rGf5byA5Y%2BR5Yy6PC9hPjxhIGhyZWY9IkluZGV4LmFzcHg%2FJnF5PTUiPuS4nOWNl%2BW8gOWPkeWMujwvYT5kAgkPFgIfAAXpBDxhIGhyZWY9J0luZGV4LmFzcHg%2FJnh6PTEwMDEnPuWfjuWMujwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZ4ej0xMDExJz7mnI3oo4Xln448L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8meHo9MTAxMic%2B5bqm5YGH5Yy6PC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJnh6PTEwMTAnPuaiheadjumVhzwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZ4ej0xMDAzJz7mtbfomZ7plYc8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8meHo9MTAwMic%2B5Y%2Bk6YeM6ZWHPC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJnh6PTEwMDYnPuaymeWutua1nOmVhzwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZ4ej0xMDA4Jz7mlK%2FloZjplYc8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8meHo9MTAwNyc%2B6JGj5rWc6ZWHPC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJnh6PTEwMDQnPuWwmua5lumVhzwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZ4ej0xMDA1Jz7ovpvluoTplYc8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8meHo9MTAwOSc%2B56Kn5rqq5paw5Yy6PC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJnh6PTEwMTMnPua7qOaxn%2BW8gOWPkeWMujwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZ4ej0xMDE0Jz7kuJzljZflvIDlj5HljLo8L2E%2BZAILDxYCHwAFyQE8YSBocmVmPSdJbmRleC5hc3B4PyZseD0nIGNsYXNzPSdmb2N1cyc%2B5YWo6YOoPC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJmx4PTEnPuS9j%2BWuhTwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZseD0yJz7llYbkuJo8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8mbHg9Myc%2B5YaZ5a2X5qW8PC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJmx4PTQnPuWFtuS7ljwvYT5kAg0PFgIfAAWwAjxhIGhyZWY9J0luZGV4LmFzcHg%2FJmpqPScgY2xhc3M9J2ZvY3VzJz7lhajpg6g8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8mamo9MSc%2BOOWNg%2BS7peS4izwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZqaj0yJz445Y2DLTEuMuS4hzwvYT48YSBocmVmPSdJbmRleC5hc3B4PyZqaj0zJz4xLjLkuIctMS415LiHPC9hPjxhIGhyZWY9J0luZGV4LmFzcHg%2FJmpqPTQnPjEuNeS4hy0xLjjkuIc8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8mamo9NSc%2BMS445LiHLTLkuIc8L2E%2BPGEgaHJlZj0nSW5kZXguYXNweD8mamo9Nic%2BMuS4h%2BS7peS4ijwvYT5kAhEPFgIfAAX1BDxhIGhyZWY9J1Byal82OTIwXzI2ODEuaHRtbCcgdGFyZ2V0PSdfYmxhbmsnPuS4reWNl%2BmUpuiLkTwvYT48YSBocmVmPSdQcmpfMjI1XzE3MS5odG1sJyB0YXJnZXQ9J19ibGFuayc%2B5rmW55WUwrfnjrDku6Pln448L2E%2BPGEgaHJlZj0nUHJqXzYyNDBfMjQ0MC5odG1sJyB0YXJnZXQ9J19ibGFuayc%2B5Lit5Y2X6Jme6ZSm5Z%2BOPC9hPjxhIGhyZWY9J1Byal84OTgwXzQwMDAuaHRtbCcgdGFyZ2V0PSdfYmxhbmsnPuWFrOacm%2BiKseWbrTwvYT48YSBocmVmPSdQcmpfODc4MF8zODIwLmh0bWwnIHRhcmdldD0nX2JsYW5rJz7omZ7mgqbosarluq08L2E%2BPGEgaHJlZj0nUHJqXzM0MDBfMTI2Lmh0bWwnIHRhcmdldD0nX2JsYW5rJz7ph5Hln5%2Fok53mub48L2E%2BPGEgaHJlZj0nUHJqXzcyMjBfMjc4MC5odG1sJyB0YXJnZXQ9J19ibGFuayc%2B5Y2O6ZGr5aSp5Z%2Bf5bGFPC9hPjxhIGhyZWY9J1Byal8yNjNfMTY3Lmh0bWwnIHRhcmdldD0nX2JsYW5rJz7ph5Hni67oloflsLzor5foirHlm608L2E%2BPGEgaHJlZj0nUHJqXzQ4NDBfMzMuaHRtbCcgdGFyZ2V0PSdfYmxhbmsnPuS4nOWNl%2BS4lue6quWNjuW6rTwvYT48YSBocmVmPSdQcmpfNTc4MF8xNzYwLmh0bWwnIHRhcmdldD0nX2JsYW5rJz7pk4LlhYvoirHlm608L2E%2BZAITDxYCHgtfIUl0ZW1Db3VudAIKFhRmD2QWAmYPFQkZLi4vaW1hZ2VzL25vaW1nX3NtYWxsLnBuZwUxMjE4MAQ0NjYwCeePuuaCpumYgQblnKjllK4f5bi454af5biC5qKF5p2O6ZWH5aSp5a2X6LevMeWPtyfluLjnhp%2Flv5for5rmiL%2FlnLDkuqflvIDlj5HmnInpmZDlhazlj7gNMDUxMi01Mjk3MDAxNg8xMzAwMOWFgy%2FlubPnsbNkAgEPZBYCZg8VCRkuLi9pbWFnZXMvbm9pbWdfc21hbGwucG5nBDg5MjAENTg0MAzph5HmoYLlrrblm60G5Zyo5ZSuLeiZnuWxsemVh%2BW8gOWFg%2BWkp%2BmBk%2BS7peWNl%2BOAgeWuneWxsei3r%2BS7peilvyrluLjnhp%2FluILkv53pmpzmiL%2FlvIDlj5Hlu7rorr7mnInpmZDlhazlj7gNMDUxMi01MTUzMTI3OAblvoXlrppkAgIPZBYCZg8VCRkuLi9pbWFnZXMvbm9pbWdfc21hbGwucG5nBTEzMjAxBDUzNjIS5rmW5rm%2B5aSp5aKD6Iqx5ZutBuWcqOWUrjnljZfpg6jmlrDln47op4TliJLmlrDmsojot6%2Fku6Xopb%2FvvIzop4TliJLlupnmuK%2Fot6%2Fku6XljJcq5bi454af5biC5Y2X56Kn5oi%2F5Zyw5Lqn5byA5Y%2BR5pyJ6ZmQ5YWs5Y%2B4CzE1MDA1MjY4OTk5DzE3NzAw5YWDL%2BW5s%2Bexs2QCAw9kFgJmDxUJGS4uL2ltYWdlcy9ub2ltZ19zbWFsbC5wbmcFMTMwMjAENTI0MAznkafmub7pm4XnrZEG5Zyo5ZSuJ%2Be%2Foee%2FoOi3r%2BS7peWNl%2B%2B8jOinhOWIkuW7uuWNjui3r%2BS7peilvyrluLjnhp%2FluILlsJrmupDmiL%2FlnLDkuqflvIDlj5HmnInpmZDlhazlj7gINjc1ODExMTEPMTU3MDDlhYMv5bmz57GzZAIED2QWAmYPFQlCSHR0cDovLzU4LjIxMS4zOS4xMTQ6ODA4L1VQTE9BREZJTEVTL1BSSklNRy8xNDkvMjAxMjk2MTYyNjMwLTEuSlBHAzE1MQMxNDkS5ZCN5rWB5LiW57qq5bqE5ZutBuWcqOWUrg3plb%2FmsZ%2Fot6845Y%2B3KuW4uOeGn%2BW4guWQjea1geaIv%2BWcsOS6p%2BW8gOWPkeaciemZkOWFrOWPuA0wNTEyLTUyMTU1NTU1DzE2NTAw5YWDL%2BW5s%2Bexs2QCBQ9kFgJmDxUJQ0h0dHA6Ly81OC4yMTEuMzkuMTE0OjgwOC9VUExPQURGSUxFUy9QUkpJTUcvMzE4LzIwMTI4MzAxNjI0NTEtMS5KUEcENDcwMAMzMTgP5bCa5rmW546r55Gw5ZutBuWcqOWUrh7lsJrmuZbkuK3lpK7lpKfpgZPjgIHmma%2FmuZbot68e6IuP5bee5L%2Bh6L6%2B572u5Lia5pyJ6ZmQ5YWs5Y%2B4CDUyOTk5OTg4DzIwNDAw5YWDL%2BW5s%2Bexs2QCBg9kFgJmDxUJGS4uL2ltYWdlcy9ub2ltZ19zbWFsbC5wbmcFMTM0NDAENTQ4MAzlsJrpmr3ljY7luq0G5Zyo5ZSuI%2BW4uOeGn%2BW4guWwmua5lumVh%2Be7g%2BWhmOWkp%2BmBkzY25Y%2B3IeW4uOeGn%2BS6v%2BeSn%2BaIv%2BWcsOS6p%2BaciemZkOWFrOWPuA0wNTEyLTUyMDc5OTk5DzEwNDAw5YWDL%2BW5s%2Bexs2QCBw9kFgJmDxUJGS4uL2ltYWdlcy9ub2ltZ19zbWFsbC5wbmcFMTM0NjAENTU2MQzmgqbpmr3ljY7luq0G5Zyo5ZSuKeW4uOeGn%2Be7j%2Ba1juaKgOacr%2BW8gOWPkeWMuuaxn%2Ba1t%2Bi3rzk35Y%2B3J%2BW4uOeGn%2BmHkeWuuOaIv%2BWcsOS6p%2BW8gOWPkeaciemZkOWFrOWPuA0wNTEyLTUyMDEwMDAwDzEyMzAw5YWDL%2BW5s%2Bexs2QCCA9kFgJmDxUJGS4uL2ltYWdlcy9ub2ltZ19zbWFsbC5wbmcFMTI0NjAENDcyMAznhpnmgqbosarluq0G5Zyo5ZSuK%2Bi%2Bm%2BW6hOmVh%2BaWsOmYs%2BWkp%2BmBk%2BWMl%2BS%2BpyzluLjpmobot6%2Fopb%2Fkvqcn6IuP5bee5aSp5a645oi%2F5Zyw5Lqn5byA5Y%2BR5pyJ6ZmQ5YWs5Y%2B4CDUyOTA2NjY2DzE0MjAw5YWDL%2BW5s%2Bexs2QCCQ9kFgJmDxUJGS4uL2ltYWdlcy9ub2ltZ19zbWFsbC5wbmcENzYyMQQ1NzgwDOWkjeWFtOWkp%2BWOpgblnKjllK4q5Y%2Bk6YeM6ZWH6YeR5rmW6Lev5Lul6KW%2F44CB5paH5a2m6KGX5Lul5Y2XIeW4uOeGn%2BW4guW7uuaAu%2BaKlei1hOaciemZkOWFrOWPuAsxODYyNjIzNTMwOAblvoXlrppkAhcPZBYKAgEPDxYCHgdFbmFibGVkaGRkAgMPDxYCHwJoZGQCDQ8PFgIfAAUDMjExZGQCDw8PFgIfAAUBMWRkAhEPDxYCHwAFAjIyZGRkEA%2BsLdL%2BNEEOZYez4N5pHAajWMU%3D&__EVENTVALIDATION=%2FwEWBwKSs5P3DwLO5sCvCgKlg7iwAQLg97TmBwK1palPAuDV3psLAvnEhJgFiFZP5p6SFhexpPRtinqIZTUXRiE%3D&head_top_search_one_zhaofang=&PageNavigator_NewHouse1%24txtNewPageIndex=3";
        // This overload takes no header map, so the request carries only HttpURLConnection's
        // default headers and the response is decoded as UTF-8.
        url = HttpUtils.webget(url, param, true, 3000);
        System.out.println(url);

    }


    /**
     * Same steps as the six-argument webget, except that after a successful read it also prints
     * the response header map to standard output.
     */
    public static String webgetHZ(String url, String param, boolean isPost, Map<String, String> properties, String encoding, int timeout) throws IOException {
        StringBuffer buf = new StringBuffer();
        HttpURLConnection uc = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            if (isPost) {
                uc.setRequestMethod("POST");
            } else {
                uc.setRequestMethod("GET");
            }
            if (properties != null) {
                for (String k : properties.keySet()) {
                    uc.setRequestProperty(k, properties.get(k));
                }
            }
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            uc.setDoOutput(true);
            uc.setAllowUserInteraction(true);
            uc.setDefaultUseCaches(true);
            OutputStream outputStream = uc.getOutputStream();
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();
            in = uc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding));
            String one;
            while ((one = reader.readLine()) != null) {
                buf.append(one).append("\n");
            }
            // Headers are read while the connection is still open, before finally disconnects it.
            // In this map, the null key holds the HTTP status line.
            Map<String, List<String>> headerFields = uc.getHeaderFields();
            // This prints on every successful call and only on success, because a failed read
            // jumps to the catch before reaching it.
            System.out.println(headerFields);
        } catch (IOException e) {
            throw new IOException("1");
        } finally {
            if (uc != null) {
                uc.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    new IOException("2");
                }
            }
        }
        // As in every variant, the result has been joined with "\n" and trimmed, and a failure
        // anywhere above has already been thrown as message "1".
        return buf.toString().trim();
    }
}
