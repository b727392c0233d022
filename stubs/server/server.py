#!/usr/bin/env python3
"""Stand-in for the app's backend (the server behind Constants.BASE_URL, which can't be had here).

Python 3 standard library only. It serves the endpoints the app calls from its own data file
(data.json beside it), computing each answer from the request and the session kept by a cookie.

    python3 stubs/server/server.py [--port N] [--data FILE]

Prints "listening on PORT" once it is ready (port 0 picks a free one).
"""
import argparse
import hashlib
import json
import os
import sys
import time
import uuid
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = {}
SESSIONS = {}  # session id -> {"user": user dict or None, "cityId": int or None}
ROUTES = {}


def route(path):
    def register(fn):
        ROUTES[path] = fn
        return fn
    return register


def md5(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()


def millis(day):
    return int(datetime.strptime(day, "%Y-%m-%d").timestamp() * 1000)


def user_view(user):
    return {k: user[k] for k in ("userId", "userName", "tokenCode", "cityIds", "shenfen")}


@route("appLogin.do")
def app_login(req):
    mobile, password = req.param("mobile"), req.param("password").lower()
    for user in DATA["users"]:
        if user["mobile"] == mobile and md5(user["password"]) == password:
            user["tokenCode"] = uuid.uuid4().hex
            req.session["user"] = user
            req.session["cityId"] = None
            return {"isSuccess": True, "msg": "登录成功", "data": user_view(user)}
    return {"isSuccess": False, "msg": "手机号或密码错误", "data": None}


@route("main/switchCity.do")
def switch_city(req):
    user = req.session.get("user")
    city_id = int(req.param("switchCityId", "0"))
    city = DATA["cities"].get(str(city_id))
    if user is None or city is None or city_id not in user["cityIds"]:
        return {"isSuccess": False}
    req.session["cityId"] = city_id
    days = [d for rows in (DATA.get("projects", []), DATA.get("lands", []))
            for d in (r.get("date") for r in rows if r.get("cityId") == city_id) if d]
    return {"isSuccess": True,
            "dataVersion": millis(city["updated"]),
            "beginTime": millis(min(days)) if days else millis(city["updated"]),
            "endTime": millis(max(days)) if days else millis(city["updated"])}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, self.path))

    def param(self, name, default=""):
        values = self.params.get(name)
        return values[0] if values else default

    def handle_any(self):
        url = urlparse(self.path)
        self.params = parse_qs(url.query, keep_blank_values=True)
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            body = self.rfile.read(length).decode("utf-8")
            for k, v in parse_qs(body, keep_blank_values=True).items():
                self.params.setdefault(k, []).extend(v)
        sid = None
        for part in (self.headers.get("Cookie") or "").split(";"):
            k, _, v = part.strip().partition("=")
            if k == "JSESSIONID" and v in SESSIONS:
                sid = v
        new_sid = sid is None
        if new_sid:
            sid = uuid.uuid4().hex
            SESSIONS[sid] = {"user": None, "cityId": None}
        self.session = SESSIONS[sid]
        fn = ROUTES.get(url.path.lstrip("/"))
        if fn is None:
            status, answer = 404, {"isSuccess": False, "msg": "not found"}
        else:
            status, answer = 200, fn(self)
        out = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        if new_sid:
            self.send_header("Set-Cookie", "JSESSIONID=%s; Path=/" % sid)
        self.end_headers()
        self.wfile.write(out)

    do_GET = handle_any
    do_POST = handle_any


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
