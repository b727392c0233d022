#!/usr/bin/env python3
"""Stand-in for the app's backend (the server behind Constants.BASE_URL, which can't be had here).

Python 3 standard library only. It serves the endpoints the app calls from its own data file
(data.json beside it), computing each answer from the request and the session kept by a cookie
(JSESSIONID: the user set by appLogin.do, the city set by main/switchCity.do).

    server.py  HTTP, sessions, login, city switch, password, logout, feedback, registration
    model.py   the tables built from data.json (projects, sales batches and monthly records, parcels,
               facilities and places)
    market.py  circle and list queries, openings, notices, project / parcel details, reports
    stats.py   stat/statHouse.do, stat/statProject.do, the rankings, getZB.do
    baidu.py   the Baidu Place search, suggestion and place-detail paths, and the LBS cloud searches

    python3 stubs/server/server.py [--port N] [--data FILE]

Prints "listening on PORT shift N" once it is ready (port 0 picks a free one; N: the days by which
the data's dates were moved up to today).
"""
import argparse
import hashlib
import json
import os
import random
import re
import sys
import time
import traceback
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

sys.dont_write_bytecode = True  # no __pycache__ beside the sources
import common
from common import DATA, ROUTES, Raw, millis, route
import model
import baidu  # noqa: F401  (registers its routes)
import market  # noqa: F401
import stats  # noqa: F401

SESSIONS = {}  # session id -> {"user": user dict or None, "cityId": int or None}
CODES = {}  # mobile -> verification code issued by v1/register/get-code
FEEDBACK = []  # what message/commitFeedback.do received
# answered without a logged-in session; every other path answers 401, which sends the app to login
PUBLIC = {"appLogin.do", "main/switchCity.do", "appQuitSys.do", "app/updatePass.do", "v1/register/get-code",
          "v1/register/index", "place/v2/search", "su", "", "report/view.do", "report/download.do", "image.do",
          "landCalendar.do", "geosearch/v3/local", "geosearch/v3/detail/", "cloudrgc/v1"}


def md5(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()


def user_view(user):
    return {k: user[k] for k in ("userId", "userName", "tokenCode", "cityIds", "shenfen")}


@route("appLogin.do")
def app_login(req):
    mobile, password = req.param("mobile"), req.param("password").lower()
    for user in DATA["users"]:
        if user["mobile"] == mobile and user["pwMd5"] == password:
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
    data = DATA["city"][city_id]
    days = [r["date"] for r in data["records"]] + [d for l in data["lands"] for d in (l["ggsj"], l.get("cjsj")) if d]
    return {"isSuccess": True,
            "dataVersion": millis(city["updated"]),
            "beginTime": millis(min(days)) if days else millis(city["updated"]),
            "endTime": millis(max(days)) if days else millis(city["updated"])}


def token_user(req):
    """The session's user, or the user whose tokenCode the request carries."""
    token = req.param("tokenCode")
    return req.session.get("user") or next((u for u in DATA["users"] if token and u.get("tokenCode") == token), None)


@route("app/updatePass.do")
def update_pass(req):
    """Keeps newPass (an MD5) when oldPass is the MD5 of the current password (any letter case)."""
    user, new = token_user(req), req.param("newPass").lower()
    if user is None or req.param("oldPass").lower() != user["pwMd5"] or len(new) != 32:
        return {"isSuccess": False}
    user["pwMd5"] = new
    return {"isSuccess": True}


@route("appQuitSys.do")
def quit_sys(req):
    """Ends the session and the user's token."""
    user = token_user(req) or next((u for u in DATA["users"] if u["userId"] == req.param("userId")), None)
    if user is not None:
        user.pop("tokenCode", None)
    req.session.update(user=None, cityId=None)
    return {"isSuccess": "true"}


@route("message/commitFeedback.do")
def feedback(req):
    if not req.param("content").strip():
        return {"isSuccess": "false"}
    FEEDBACK.append({"userId": req.user()["userId"], "time": int(time.time() * 1000),
                     **{k: req.param(k) for k in ("title", "content", "pageUrl", "type")}})
    return {"isSuccess": "true"}


def known(mobile):
    return any(u["mobile"] == mobile for u in DATA["users"])


@route("v1/register/get-code")
def get_code(req):
    """Issues a 6-digit code for the mobile. There is no SMS here: the message carries the code."""
    mobile = req.param("mobile").strip()
    if len(mobile) != 11 or not mobile.isdigit():
        return {"code": 1, "msg": "手机号码格式不正确", "data": None}
    if known(mobile):
        return {"code": 1, "msg": "该手机号已注册", "data": None}
    CODES[mobile] = "%06d" % random.randrange(10 ** 6)
    sys.stderr.write("verification code for %s: %s\n" % (mobile, CODES[mobile]))
    return {"code": 0, "msg": "验证码已发送：" + CODES[mobile], "data": None}


@route("v1/register/index")
def register(req):
    """Registers the mobile when the code is the one issued for it; the user (role 10, every city
    the data has) can then log in with the password whose MD5 was sent."""
    mobile, password = req.param("mobile").strip(), req.param("password").lower()
    if not CODES.get(mobile) or CODES[mobile] != req.param("code").strip():
        return {"code": 1, "msg": "验证码错误", "data": None}
    if known(mobile) or len(password) != 32:
        return {"code": 1, "msg": "注册失败", "data": None}
    del CODES[mobile]
    user = {"mobile": mobile, "pwMd5": password, "userId": str(max(int(u["userId"]) for u in DATA["users"]) + 1),
            "userName": "用户" + mobile[-4:], "shenfen": 10, "cityIds": sorted(DATA["city"])}
    DATA["users"].append(user)
    return {"code": 0, "msg": "注册成功", "data": {"userId": user["userId"], "mobile": mobile}}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s\n" % getattr(self, "requestline", ""))

    def parse_request(self):
        # the app sends some queries with raw UTF-8 (the Place search keyword); escape those bytes
        # first, as http.server would otherwise split the line on some of them (0x85 reads as NEL)
        self.raw_requestline = re.sub(rb"[\x80-\xff]", lambda m: b"%%%02X" % m.group()[0], self.raw_requestline)
        return super().parse_request()

    def param(self, name, default=""):
        values = self.params.get(name)
        return values[0] if values else default

    def user(self):
        return token_user(self)

    def city(self):
        """The session's city (set by switchCity.do); before any switch the user's first city."""
        cid = self.session.get("cityId")
        if cid is None:
            cid = next((c for c in self.user()["cityIds"] if c in DATA["city"]), min(DATA["city"]))
        return DATA["city"][cid]

    def base(self):
        """This server's address as the client reached it, for the URLs it hands out."""
        return "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1])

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
        path = url.path.strip("/")
        # a route ending in "/" takes the last part of the path as its argument (geosearch/v3/detail/<id>)
        if path not in ROUTES:
            path = path.rpartition("/")[0] + "/"
        fn = ROUTES.get(path)
        try:
            if fn is None:
                status, answer = 404, {"isSuccess": False, "msg": "not found"}
            elif path not in PUBLIC and self.user() is None:
                status, answer = 401, {"isSuccess": False, "msg": "未登录"}
            else:
                status, answer = 200, fn(self)
        except Exception:
            traceback.print_exc()
            status, answer = 500, {"isSuccess": False, "msg": "server error"}
        if not isinstance(answer, Raw):
            answer = Raw(json.dumps(answer, ensure_ascii=False).encode("utf-8"), status=status)
        self.send_response(answer.status)
        self.send_header("Content-Type", answer.content_type)
        self.send_header("Content-Length", str(len(answer.body)))
        for k, v in answer.headers.items():
            self.send_header(k, v)
        if new_sid:
            self.send_header("Set-Cookie", "JSESSIONID=%s; Path=/" % sid)
        self.end_headers()
        self.wfile.write(answer.body)

    do_GET = handle_any
    do_POST = handle_any


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    for user in DATA["users"]:
        user["pwMd5"] = md5(user.pop("password"))
    common.shift_to_today(DATA["written"])
    model.build()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d shift %d" % (server.server_address[1], common.SHIFT[0]), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
