"""Builds the working tables from the seeds in data.json: per city its projects (with their sales
batches, openings and a sales record per batch per month computed from the project's figures, and
the earlier years' batches worked out from the same figures), parcels, facilities and places.
Nothing here depends on a request."""
import hashlib
import math
from datetime import date, timedelta

from common import DATA, add_months, day, millis, r2

# price of a kind relative to the project's base price
KIND_FACTOR = {"独立别墅": 1.25, "联排别墅": 1.15, "单身公寓": 0.85, "商业": 1.3, "办公": 0.75}
LAND_USE = {  # ydxz -> (shares zz/sy/bg, 原始用地性质, 使用年限)
    "纯住宅": ((100, 0, 0), "城镇住宅用地", "住宅70年"),
    "商住": ((70, 30, 0), "城镇住宅用地、商服用地", "住宅70年、商业40年"),
    "商办": ((0, 50, 50), "商服用地", "商业40年、办公50年"),
    "纯商业": ((0, 100, 0), "商服用地", "商业40年"),
    "纯办公": ((0, 0, 100), "商务金融用地", "办公50年"),
}


def uid(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()[:24]


def cluster_of(kind):
    for cluster, kinds in DATA["kinds"].items():
        if kind in kinds:
            return cluster
    return "其它"


def build():
    DATA["city"] = {}
    for cid, info in DATA["cities"].items():
        city = {"id": int(cid), "name": info["name"], "short": info["short"], "tel": info["tel"],
                "end": day(info["updated"]), "cid": str(info["baiduCid"])}
        city["place"] = {w: (bk, qx) for qx, bks in DATA["areas"][cid].items() for bk, ws in bks.items() for w in ws}
        # the year the city's kp batches begin: the years before it are the projects' history
        city["since"] = min(day(seed["kp"][0][0]) for seed in DATA["projects"][cid]).year
        city["projects"] = [project(city, seed) for seed in DATA["projects"][cid]]
        city["records"] = [r for p in city["projects"] for r in p["records"]]
        city["openings"] = [b for p in city["projects"] for b in p["batches"]]
        city["lands"] = [land(city, seed) for seed in DATA["lands"][cid]]
        for l in city["lands"]:
            l["pname"] = ",".join(p["tgm"] for p in city["projects"] if l["id"] in p["lands"]) or None
        days = [r["date"] for r in city["records"]] + [l["ggsj"] for l in city["lands"]]
        city["begin"] = min(days)
        city["places"] = [place(city, kind, name, lat, lng, addr) for kind, name, lat, lng, addr in DATA["facilities"][cid]]
        city["places"] += [place(city, "地名", name, lat, lng, addr) for name, lat, lng, addr in DATA["places"][cid]]
        city["places"] += [place(city, "楼盘", p["tgm"], p["lat"], p["lng"], p["wz"]) for p in city["projects"]]
        DATA["city"][int(cid)] = city
    DATA["uids"] = {pl["uid"]: pl for c in DATA["city"].values() for pl in c["places"]}


def place(city, kind, name, lat, lng, addr):
    return {"kind": kind, "name": name, "lat": lat, "lng": lng, "address": addr, "uid": uid(kind + name),
            "cid": city["cid"], "city": city["name"], "qx": area_of(city, lat, lng)}


def area_of(city, lat, lng):
    """The district whose projects lie nearest (the data has no district outlines)."""
    near = min(city["projects"], key=lambda p: (p["lat"] - lat) ** 2 + (p["lng"] - lng) ** 2)
    return near["qx"]


def project(city, seed):
    p = dict(seed)
    p["cityId"] = city["id"]
    p["bk"], p["qx"] = city["place"][p["wbk"]]
    groups = [g for g, _ in p["qy"]]
    p["groups"], p["shares"], p["operator"] = groups, dict(p["qy"]), groups[0]
    p["qyText"] = ",".join([groups[0] + "操盘"] + groups) if len(groups) > 1 else groups[0]
    p["kfs"] = city["short"] + groups[0] + "置业有限公司"
    p["kinds"] = list(dict.fromkeys(kind for _, _, kind in p["hx"]))
    p["xscdh"] = "%s-8%07d" % (city["tel"], p["pid"])
    p["batches"], p["records"] = [], []
    # the earlier phase's batches come first, numbered after the kp ones (their openings' mid)
    for k, (when, units, hxi) in enumerate(history(city, p)):
        batch(city, p, len(p["kp"]) + k, when, units, hxi, "首开" if k == 0 else "加推",
              "一期%d#、一期%d#" % (2 * k + 1, 2 * k + 2), date(when.year, 12, 31))
    for i, (when, units, hxi) in enumerate(p["kp"]):
        when = day(when)
        if when > city["end"]:
            continue
        batch(city, p, i, when, units, hxi, "首开" if i == 0 else "收官" if i == len(p["kp"]) - 1 and len(p["kp"]) > 2 else "加推",
              "%d#、%d#" % (2 * i + 1, 2 * i + 2), None)
    return p


def history(city, p):
    """The project's earlier phase: one batch in each of its selling years, from historyFrom (a year
    or two later for some projects) to the year before the city's data begins, a year in four
    skipped; opened in the first half of the year, of each room type in turn, a half to a whole of
    the first batch's units."""
    out, pid, units = [], p["pid"], p["kp"][0][1]
    for y in range(DATA["historyFrom"] + pid % 3, city["since"]):
        if (y + pid) % 4:
            when = date(y, 1 + (y + pid) % 6, 1 + pid % 28)
            out.append((when, round(units * (0.5 + (y + pid) % 3 * 0.25)), (y + pid) % len(p["hx"])))
    return out


def batch(city, p, i, when, units, hxi, cplx, gyzm, close):
    """A batch opened on when and its monthly records; the price follows the months from 2025 (lower
    before), so the earlier years sell cheaper."""
    hm, area, kind = p["hx"][hxi]
    months = (when.year - 2025) * 12 + when.month - 1
    price = round(p["price"] * KIND_FACTOR.get(kind, 1) * (1 + 0.004 * months) / 100) * 100
    b = {"p": p, "i": i, "date": when, "units": units, "hm": hm, "area": area, "kind": kind, "price": price,
         "cplx": cplx, "gyzm": gyzm}
    b["records"] = sales(city, p, b, close)
    b["sold"] = b["records"][0]["cjts"] + b["records"][0]["ydts"]
    p["batches"].append(b)
    p["records"] += b["records"]


def sales(city, p, b, close=None):
    """One record a month from the opening on: the batch is supplied at the opening, a share of it
    sells that day and a share of what is left every later month (a fifth of each month's sales
    stay reservations, 预定); the deal price creeps up 0.3% a month. With close, what is left sells
    in the last month before it."""
    first, later = 0.35 + p["pid"] % 5 * 0.1, 0.12 + p["pid"] % 3 * 0.05
    left, out, m = b["units"], [], 0
    while left > 0:
        when = add_months(b["date"], m)
        if when > city["end"]:
            break
        sold = round(b["units"] * first) if m == 0 else min(left, max(1, round(left * later)))
        if close and add_months(when, 1) > close:
            sold = left
        yd = sold // 5
        price = b["price"] * (1 + 0.003 * m)
        supply = b["units"] if m == 0 else 0
        out.append({"p": p, "b": b, "date": when, "kind": b["kind"], "hx": b["hm"], "area": b["area"],
                    "price": price, "total": b["area"] * price / 10000, "ls": "商品房",
                    "gyts": supply, "gymj": supply * b["area"], "xxze": supply * b["area"] * b["price"],
                    "cjts": sold - yd, "cjmj": (sold - yd) * b["area"], "cjze": (sold - yd) * b["area"] * price,
                    "ydts": yd, "ydmj": yd * b["area"], "ydze": yd * b["area"] * price})
        left -= sold
        m += 1
    return out


def land(city, seed):
    l = dict(seed)
    l["cityId"] = city["id"]
    l["bk"], l["qx"] = city["place"][l["wbk"]]
    l["ggsj"] = day(l["ggsj"])
    l["qsrq"], l["jzrq"] = l["ggsj"] + timedelta(days=20), l["ggsj"] + timedelta(days=30)
    l["jrzjm"] = l["crmj"] * l["rjl"]
    deal = l.get("deal")
    l["zt"] = "已交易" if deal else l.get("zt", "挂牌中" if l["jzrq"] >= city["end"] else "流拍")
    if deal:
        l["cjsj"], l["cjjg"], l["winner"], l["jplc"] = day(deal[0]), deal[1], deal[2], deal[3]
        l["jzrq"] = l["cjsj"]
    return l


def land_row(l):
    """A parcel as the list and circle queries give it (TudiBean / TotalfujinBean rows)."""
    deal = l.get("cjsj") is not None
    (zz, sy, bg), ysydxz, synx = LAND_USE[l["ydxz"]]
    half = math.sqrt(l["crmj"]) / 2
    dlat, dlng = half / 111320, half / (111320 * math.cos(math.radians(l["lat"])))
    row = {"id": l["id"], "Id": l["id"], "cityId": l["cityId"], "tdbh": l["tdbh"], "ggbm": l["ggbm"], "zt": l["zt"],
           "dkwz": l["dkwz"], "qx": l["qx"], "bk": l["bk"], "wbk": l["wbk"], "ydxz": l["ydxz"], "ysydxz": ysydxz,
           "synx": synx, "rjl": "%g" % l["rjl"], "rjlsx": l["rjl"], "crmj": l["crmj"], "jrzjm": l["jrzjm"],
           "gpjg": l["gpjg"], "gplmdj": round(l["gpjg"] * 10000 / l["jrzjm"]),
           "bzj": int(l["gpjg"] * 0.2), "jjfd": max(100, round(l["gpjg"] * 0.005 / 100) * 100),
           "zzbl": zz, "sybl": sy, "bgbl": bg, "gybl": 0, "qtbl": 100 - zz - sy - bg,
           "lhl": 35 if zz else 20, "jzmd": 25 if zz else 45, "xzgd": 80 if zz else 150,
           "sfxfxs": "1" if l["ydxz"] == "纯住宅" else "0",
           "zxlat": l["lat"], "zxlng": l["lng"],
           "pmzbj": [{"lat": round(l["lat"] + a * dlat, 6), "lng": round(l["lng"] + b * dlng, 6)} for a, b in ((-1, -1), (-1, 1), (1, 1), (1, -1))],
           "ggsj": millis(l["ggsj"]), "qsrq": millis(l["qsrq"]), "jzrq": millis(l["jzrq"]),
           "gpsj": millis(l["qsrq"]), "createTime": millis(l["ggsj"]),
           "yjl": round(l["cjjg"] / l["gpjg"], 4) if deal else 0, "lmdj": round(l["cjjg"] * 10000 / l["jrzjm"]) if deal else 0,
           "cjjg": l["cjjg"] if deal else 0, "jplc": l["jplc"] if deal else 0}
    if deal:
        row.update(cjsj=millis(l["cjsj"]), sjzpdw=l["winner"], comNames=l["winner"],
                   zpdw=DATA["city"][l["cityId"]]["short"] + l["winner"] + "置业有限公司")
    return row


def project_totals(p, end):
    """All-time figures of a project up to the city's data end, and its current/historic prices."""
    t = {k: sum(r[k] for r in p["records"]) for k in ("gyts", "gymj", "xxze", "cjts", "cjmj", "cjze", "ydts", "ydmj")}
    recent = [r for r in p["records"] if r["date"] > add_months(end, -3)]
    cur_mj = sum(r["cjmj"] for r in recent)
    cur = sum(r["cjze"] for r in recent) / cur_mj if cur_mj else 0
    hist = t["cjze"] / t["cjmj"] if t["cjmj"] else 0
    t["wyjg"] = "%d|%d" % (cur, hist)
    t["wygyjg"] = "%d|%d" % (p["batches"][-1]["price"] if p["batches"] else 0, t["xxze"] / t["gymj"] if t["gymj"] else 0)
    return t


def project_row(p, city):
    """A project as the circle and list queries give it (ToatalwuBean / XiangmuBean rows)."""
    t = project_totals(p, city["end"])
    row = {"pid": str(p["pid"]), "cityId": p["cityId"], "tgm": p["tgm"], "xmm": p["xmm"], "qx": p["qx"], "bk": p["bk"],
           "wbk": p["wbk"], "wy": ",".join(p["kinds"]), "xwy": "".join(c + "," for c in dict.fromkeys(map(cluster_of, p["kinds"]))),
           "wz": p["wz"], "kfs": p["kfs"], "qy": p["qyText"], "lat": p["lat"], "lng": p["lng"],
           "xscdz": p["wz"] + "售楼处", "xscdh": p["xscdh"], "wyjg": t["wyjg"], "wygyjg": t["wygyjg"],
           "gyts": t["gyts"], "gymj": t["gymj"], "cjts": t["cjts"], "cjmj": t["cjmj"], "cjzj": r2(t["cjze"]),
           "cjjj": r2(t["cjze"] / t["cjmj"]) if t["cjmj"] else 0, "ydts": t["ydts"], "ydmj": t["ydmj"]}
    if p["batches"]:
        row["zzkp"], row["zwkp"] = millis(p["batches"][0]["date"]), millis(p["batches"][-1]["date"])
    if p["lands"]:
        row["tdbh"] = ",".join(l["tdbh"] for l in city["lands"] if l["id"] in p["lands"])
    return row
