"""Projects, parcels, openings, notices and reports of the session's city: the circle queries, the
list queries with their filters, the two detail pages and the report library."""
import struct
import zlib
from datetime import timedelta

from common import DATA, Raw, add_months, day, distance, in_range, millis, num, page, parse_range, r2, route, sort_rows, split_list
from model import LAND_USE, cluster_of, land_row, project_row, project_totals
from stats import kinds


def centre(req):
    """zxlat/zxlng; the city-change event sends them swapped (lat ≈ 118), which is undone."""
    lat, lng = num(req.param("zxlat")), num(req.param("zxlng"))
    return (lng, lat) if abs(lat) > 90 else (lat, lng)


@route("proSearch/circleQuery.do")
def project_circle(req):
    """Projects within radius metres of the centre, of the asked kinds, last opened in zxkpsj."""
    city, (lat, lng) = req.city(), centre(req)
    radius, wy, rng = num(req.param("radius"), 2500), kinds(split_list(req.param("wy"))), parse_range(req.param("zxkpsj"))
    found = []
    for p in city["projects"]:
        d = distance(lat, lng, p["lat"], p["lng"])
        if d <= radius and (not wy or wy & set(p["kinds"])) and p["batches"] and in_range(p["batches"][-1]["date"], rng):
            found.append((d, p))
    return page([project_row(p, city) for _, p in sorted(found, key=lambda x: x[0])], req)


@route("landQuery/circleQuery.do")
def land_circle(req):
    """Parcels whose centre is within radius metres, noticed within ggsj, of the asked land uses."""
    city, (lat, lng) = req.city(), centre(req)
    radius, rng, uses = num(req.param("radius"), 2500), parse_range(req.param("ggsj")), split_list(req.param("ydxz"))
    found = [(distance(lat, lng, l["lat"], l["lng"]), l) for l in city["lands"]]
    rows = [land_row(l) for d, l in sorted(found, key=lambda x: x[0])
            if d <= radius and in_range(l["ggsj"], rng) and (not uses or l["ydxz"] in uses)]
    return page(rows, req)


@route("proSearch/listQuery.do")
def project_list(req):
    """The project list and searches: district / board (or micro-board, the picker sends both as
    bk) / micro-board lists, latest opening range, kinds, developer group (qy or kfs), name."""
    city = req.city()
    qx, bk, wbk = (set(split_list(req.param(f))) for f in ("qx", "bk", "wbk"))
    wy, rng = kinds(split_list(req.param("wy"))), parse_range(req.param("zxkpsj"))
    group, kfs, name = req.param("qy").strip(), req.param("kfs").strip(), req.param("xmmc").strip()
    rows = []
    for p in city["projects"]:
        if qx and p["qx"] not in qx or bk and not {p["bk"], p["wbk"]} & bk or wbk and p["wbk"] not in wbk:
            continue
        if wy and not wy & set(p["kinds"]) or group and group not in p["groups"]:
            continue
        if kfs and kfs not in p["groups"] and kfs not in p["kfs"] or name and name not in p["tgm"] and name not in p["xmm"]:
            continue
        if p["batches"] and in_range(p["batches"][-1]["date"], rng):
            rows.append(project_row(p, city))
    rows.sort(key=lambda r: -r["zwkp"])
    return page(sort_rows(rows, req.param("sorts")), req)


@route("landQuery/listQuery.do")
def land_list(req):
    """The land list and searches: districts, land uses (also under the screen's misspelt ydxzx),
    status, notice and deal time ranges, location text, winning company."""
    city = req.city()
    qx, zt = set(split_list(req.param("qx"))), set(split_list(req.param("zt")))
    uses = set(split_list(req.param("ydxz")) + split_list(req.param("ydxzx")))
    ggsj, cjsj = parse_range(req.param("ggsj")), parse_range(req.param("cjsj"))
    text, company = req.param("dkwz").strip(), req.param("comNames").strip()
    rows = []
    for l in city["lands"]:
        if qx and l["qx"] not in qx or uses and l["ydxz"] not in uses or zt and l["zt"] not in zt:
            continue
        if not in_range(l["ggsj"], ggsj) or cjsj and not in_range(l.get("cjsj"), cjsj):
            continue
        if text and not any(text in l[f] for f in ("dkwz", "tdbh", "ggbm")) or company and company not in l.get("winner", ""):
            continue
        rows.append(land_row(l))
    rows.sort(key=lambda r: -r["ggsj"])
    return page(sort_rows(rows, req.param("sorts")), req)


@route("proSearch/appCityQY.do")
def developer_groups(req):
    """Developer groups of the city's projects, the largest by deal amount first."""
    city, amount = req.city(), {}
    for r in city["records"]:
        for g, share in r["p"]["qy"]:
            amount[g] = amount.get(g, 0) + r["cjze"] * share / 100.0
    return {"isSuccess": True, "data": sorted(amount, key=lambda g: -amount[g])}


def opening_row(b, city):
    p = b["p"]
    return {"mid": p["pid"] * 100 + b["i"], "xid": p["pid"], "tgm": p["tgm"], "qx": p["qx"], "bk": p["bk"], "wbk": p["wbk"],
            "wz": p["wz"], "wy": b["kind"], "kfs": p["kfs"], "qy": p["qyText"], "hm": b["hm"], "cityId": city["id"],
            "lat": p["lat"], "lng": p["lng"], "cpsj": millis(b["date"]), "cplx": b["cplx"], "tcts": b["units"],
            "cjts": b["sold"], "cjjj": b["price"], "xcrs": str(b["units"] * 3 + p["pid"] % 7 * 10),
            "jb": "推出%s楼%s共%d套;建面约%d㎡;均价%d元/㎡" % (b["gyzm"], b["hm"], b["units"], b["area"], b["price"]),
            "zbms": "当日去化%d%%" % round(100.0 * b["sold"] / b["units"])}


@route("moniter/queryOpenDay.do")
def openings(req):
    """Openings in the cpsj range of the asked kinds (首开, 加推, 收官)."""
    city = req.city()
    rng, kinds_, qx = parse_range(req.param("cpsj")), set(split_list(req.param("cplx"))), set(split_list(req.param("qx")))
    rows = [opening_row(b, city) for b in city["openings"]
            if in_range(b["date"], rng) and (not kinds_ or b["cplx"] in kinds_) and (not qx or b["p"]["qx"] in qx)]
    rows.sort(key=lambda r: -r["cpsj"])
    return page(sort_rows(rows, req.param("sorts")), req)


@route("report/zcfgQuery.do")
def notices(req):
    """Notices for the city (and those for every city), newest first."""
    city = req.city()
    rows = [{"id": i, "title": t, "content": c, "createTime": millis(d)}
            for i, cid, d, t, c in DATA["notices"] if cid in (0, city["id"])]
    return page(sorted(rows, key=lambda r: -r["createTime"]), req)


def month_figures(p, end, n):
    """Take-up over the last n months: monthly average area / units (备案+预订, and 备案 alone as
    "_yd"), the stock left and the months it lasts at that pace."""
    recs = [r for r in p["records"] if r["date"] > add_months(end, -n)]
    t = project_totals(p, end)
    out = {}
    for sfx, yd in (("", 1), ("_yd", 0)):
        q_mj = sum(r["cjmj"] + yd * r["ydmj"] for r in recs) / n
        q_ts = sum(r["cjts"] + yd * r["ydts"] for r in recs) / n
        cl_mj, cl_ts = t["gymj"] - t["cjmj"] - yd * t["ydmj"], t["gyts"] - t["cjts"] - yd * t["ydts"]
        out.update({"month_%d_avgQHmj%s" % (n, sfx): r2(q_mj), "month_%d_avgQHts%s" % (n, sfx): r2(q_ts),
                    "month_%d_clmj%s" % (n, sfx): r2(cl_mj), "month_%d_mjqh%s" % (n, sfx): r2(cl_mj / q_mj) if q_mj else 0,
                    "month_%d_tsqh%s" % (n, sfx): r2(cl_ts / q_ts) if q_ts else 0})
    return out


def stats_line(name, recs):
    gy, cj = sum(r["gyts"] for r in recs), sum(r["cjts"] for r in recs)
    gm, cm = sum(r["gymj"] for r in recs), sum(r["cjmj"] for r in recs)
    pct = lambda a, b: "%.1f" % (100.0 * a / b) if b else "0"
    return [name, str(gy), str(cj), pct(cj, gy), "%g" % gm, "%g" % cm, pct(cm, gm)]


def find_project(req):
    want, city = req.param("Id"), req.city()
    for c in [city] + list(DATA["city"].values()):
        for p in c["projects"]:
            if want in (p["tgm"], str(p["pid"])):
                return p, c
    return None, None


@route("detail/appProjectDetail.do")
def project_detail(req):
    """A project (Id = its promotional name) with its parcels, room types, openings, companies,
    presale batches, per-kind / per-room-type sales and take-up; empty for an unknown Id."""
    p, city = find_project(req)
    if p is None:
        return Raw()
    out = project_row(p, city)
    t = project_totals(p, city["end"])
    lands = [l for l in city["lands"] if l["id"] in p["lands"]]
    out.update(lat=str(p["lat"]), lng=str(p["lng"]), cityName=city["name"], gyts=float(t["gyts"]), hasYD=True,
               zzkp=p["batches"][0]["date"].isoformat() if p["batches"] else None,
               zwkp=p["batches"][-1]["date"].isoformat() if p["batches"] else None,
               landInfos=[{"id": str(l["id"]), "tdbh": l["tdbh"]} for l in lands],
               qys=[{"qy": g, "bl": s} for g, s in p["qy"]],
               xmmInfos=[opening_row(b, city) for b in reversed(p["batches"])],
               wyStats=[stats_line(k, [r for r in p["records"] if r["kind"] == k]) for k in p["kinds"]],
               hxStats=[stats_line(hm, [r for r in p["records"] if r["hx"] == hm]) for hm in dict.fromkeys(h[0] for h in p["hx"])])
    if lands:
        out["landInfo"] = {"crmj": sum(l["crmj"] for l in lands), "jrzjm": sum(l["jrzjm"] for l in lands),
                           "rjlsx": max(l["rjl"] for l in lands), "tdid_tdbh": ",".join("%d_%s" % (l["id"], l["tdbh"]) for l in lands)}
    out["hxInfos"] = [{"hm": "%s %d㎡" % (hm, area), "wy": kind, "zxzk": "精装" if cluster_of(kind) in ("住宅", "别墅") else "毛坯",
                       "ts": str(sum(b["units"] for b in p["batches"] if b["hm"] == hm and b["area"] == area)),
                       "hxtzp": req.base() + "image.do?key=%d-%d" % (p["pid"], i)} for i, (hm, area, kind) in enumerate(p["hx"])]
    out["gysjStats"] = []
    for b in reversed(p["batches"]):
        g = {"y1": millis(b["date"] - timedelta(days=12)), "pid": p["pid"], "s_wy": b["kind"], "s_hx": b["hm"],
             "gyts": b["units"], "gymj": b["units"] * b["area"], "xxjj": b["price"], "xxze": b["units"] * b["area"] * b["price"],
             "zxmj": round(b["area"] * 0.95), "zdmj": round(b["area"] * 1.05), "zzgysj": millis(b["date"]), "zwgysj": millis(b["date"])}
        out["gysjStats"].append(g)
    for n in (3, 6, 12):
        out.update(month_figures(p, city["end"], n))
    return out


@route("detail/appLandDetail.do")
def land_detail(req):
    """A parcel by id with the other parcels of its notice; empty for an unknown id."""
    want = req.param("id")
    for city in DATA["city"].values():
        for l in city["lands"]:
            if str(l["id"]) == want:
                return land_page(l, city)
    return Raw()


def land_page(l, city):
    out = land_row(l)
    deal = l.get("cjsj") is not None
    mu = l["crmj"] / 666.67
    out.update(cityName=city["name"], pname=l.get("pname"), lmdj=str(out["lmdj"]), gplmdj=str(out["gplmdj"]),
               dksz="东至%s规划道路，西至现状用地，南至规划绿地，北至规划道路" % l["wbk"], zxdh=city["tel"] + "-84000000",
               zgxj=round(l["gpjg"] * 1.5) if l["ydxz"] == "纯住宅" else 0, zdj=0, rcfmj=0, bzfmj=0, jpbzfmj=0,
               zcmj=r2(l["jrzjm"] * 0.1) if LAND_USE[l["ydxz"]][0][1] else 0, gpmmdj=r2(l["gpjg"] / mu),
               cmmmdj=r2(l["cjjg"] / mu) if deal else None, bz="",
               otherLands=[{"id": o["id"], "tdbh": o["tdbh"], "zt": o["zt"]} for o in city["lands"]
                           if o["ggbm"] == l["ggbm"] and o["id"] != l["id"]])
    if deal:
        others = [g for g in sorted({g for p in city["projects"] for g in p["groups"]}) if g != l["winner"]]
        out["cyjpqy"] = "、".join([l["winner"]] + others[l["id"] % 5:l["id"] % 5 + 2])
    return out


def report_row(rep, req):
    rid, cid, d, kind, ftype, name, author = rep
    return {"id": rid, "fileName": name, "author": author, "reportType": kind, "fileType": ftype, "createTime": millis(d),
            "coverImg": req.base() + "image.do?key=report-%d" % rid, "viewUrl": req.base() + "report/view.do?id=%d" % rid}


@route("report/queryList.do")
def reports(req):
    """The report library: by report type, file type and creation time, newest first."""
    city = req.city()
    kind, ftype, rng = req.param("reportType").strip(), req.param("fileType").strip(), parse_range(req.param("createTime"))
    rows = [report_row(r, req) for r in DATA["reports"] if r[1] == city["id"] and (not kind or r[3] == kind)
            and (not ftype or r[4] == ftype) and in_range(day(r[2]), rng)]
    return page(sorted(rows, key=lambda r: -r["createTime"]), req)


def report_by_id(value):
    return next((r for r in DATA["reports"] if str(r[0]) == value), None)


@route("report/view.do")
def report_view(req):
    rep = report_by_id(req.param("id"))
    if rep is None:
        return Raw(b"", "text/html;charset=utf-8", 404)
    html = "<html><head><meta charset='utf-8'><title>%s</title></head><body><h3>%s</h3><p>%s · %s · %s · %s</p></body></html>" % (
        rep[5], rep[5], rep[6] or "", rep[3], rep[4].upper(), rep[2])
    return Raw(html.encode("utf-8"), "text/html;charset=utf-8")


@route("report/download.do")
def report_download(req):
    """The report file. The app names the report only inside "encrypt" (RSA with a key whose private
    half is not here), so an optional rid picks it, else the city's newest report the user may see."""
    user = next((u for u in DATA["users"] if u["userId"] == req.param("userId")), None)
    cid = int(num(req.param("cityId")))
    if user is None or cid not in user["cityIds"]:
        return Raw(b"", "text/plain", 403)
    own = sorted((r for r in DATA["reports"] if r[1] == cid), key=lambda r: r[2])
    rep = report_by_id(req.param("rid")) or (own[-1] if own else None)
    if rep is None:
        return Raw(b"", "text/plain", 404)
    text = "%s\n%s\n%s %s\n" % (rep[5], rep[6] or "", rep[3], rep[2])
    return Raw(text.encode("utf-8"), "application/octet-stream",
               headers={"Content-Disposition": "attachment; filename=report-%d.%s" % (rep[0], rep[4])})


@route("image.do")
def image(req):
    """A small solid-colour PNG whose colour comes from key (report covers, floor plans)."""
    seed = zlib.crc32(req.param("key").encode("utf-8"))
    w, h, rgb = 64, 48, bytes(((seed >> s) & 0x7F) + 96 for s in (0, 8, 16))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress((b"\x00" + rgb * w) * h)) + chunk(b"IEND", b"")
    return Raw(png, "image/png")


@route("landCalendar.do")
def land_calendar(req):
    """The 土拍日历 page (a WebView on its own host): the city's parcels by auction date."""
    city = DATA["city"].get(int(num(req.param("cityId"))))
    if city is None:
        return Raw("<html><body>暂无该城市数据</body></html>".encode("utf-8"), "text/html;charset=utf-8", 404)
    rows = "".join("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s万元</td><td>%s</td></tr>" % (
        l["jzrq"], l["qx"], l["tdbh"], l["ydxz"], l.get("cjjg") or l["gpjg"], l["zt"])
        for l in sorted(city["lands"], key=lambda l: l["jzrq"], reverse=True))
    html = ("<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'></head><body>"
            "<h3>%s土拍日历</h3><table border='1' cellspacing='0'><tr><th>拍卖日</th><th>区县</th><th>地块</th><th>用途</th>"
            "<th>价格</th><th>状态</th></tr>%s</table></body></html>") % (city["name"], rows)
    return Raw(html.encode("utf-8"), "text/html;charset=utf-8")
