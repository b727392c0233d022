"""The statistics engine (stat/statHouse.do, stat/statProject.do), the sales rankings
(rank/appYxb.do, rank/appYxb2.do) and the nearby price (getZB.do), all aggregated from the sales
records of the session's city."""
from datetime import timedelta

from common import DATA, add_months, distance, in_range, millis, num, parse_range, r2, route, split_list

SUMMARY = "汇总"
SUMS = ("gyts", "gymj", "xxze", "cjts", "cjmj", "cjze", "ydts", "ydmj")


def kinds(values):
    """Property kinds asked for: originalKind names, or clusterKind names standing for theirs."""
    out = set()
    for v in values:
        out.update(DATA["kinds"].get(v, [v]))
    return out


def bands(values):
    out = []
    for v in values:
        lo, _, hi = v.partition("_")
        out.append((num(lo), num(hi, float("inf"))))
    return out


BAND_VALUE = {"jjd": lambda r: r["price"], "zjd": lambda r: r["total"], "mjd": lambda r: r["area"]}


def select(req, city, date_param="statDate"):
    """The records the request's filters keep."""
    rng = parse_range(req.param(date_param))
    wanted = {f: set(split_list(req.param(f))) for f in ("qx", "bk", "wbk", "tgm", "ls")}
    pnames = split_list(req.param("pname"))
    wy = kinds(split_list(req.param("wy")))
    group = req.param("qy").strip()
    band = {f: bands(split_list(req.param(f))) for f in BAND_VALUE if req.param(f).strip()}
    out = []
    for r in city["records"]:
        p = r["p"]
        if not in_range(r["date"], rng) or wy and r["kind"] not in wy or group and group not in p["groups"]:
            continue
        if any(vals and (r["ls"] if f == "ls" else p[f]) not in vals for f, vals in wanted.items()):
            continue
        if pnames and not any(n in p["xmm"] or n in p["tgm"] for n in pnames):
            continue
        if any(not any(lo <= BAND_VALUE[f](r) < hi for lo, hi in bs) for f, bs in band.items()):
            continue
        out.append(r)
    return out, rng


def weights(p, caliber):
    """Companies of a project with their weight: 权益 (equity share), 流量 (each in full) or 操盘
    (the operating company only)."""
    if caliber in ("1", "qy"):
        return [(g, s / 100.0) for g, s in p["qy"]]
    if caliber in ("2", "ll"):
        return [(g, 1.0) for g in p["groups"]]
    return [(p["operator"], 1.0)]


def period(d, tjzq):
    if tjzq == "day":
        return d.isoformat(), d.isoformat()
    if tjzq == "week":
        y, w, _ = d.isocalendar()
        return "%d-%02d" % (y, w), "%d年第%d周" % (y, w)
    if tjzq == "month":
        return "%d-%02d" % (d.year, d.month), "%d-%02d" % (d.year, d.month)
    if tjzq == "quarter":
        return "%d-%d" % (d.year, (d.month + 2) // 3), "%d年第%d季度" % (d.year, (d.month + 2) // 3)
    return str(d.year), "%d年" % d.year


def keys(r, field, req, label):
    """(sort key, group value, weight) for the groups a record belongs to along a field."""
    p = r["p"]
    if field == "statDate":
        if not req.param("tjzq"):
            return [("", label, 1.0)]
        k, name = period(r["date"], req.param("tjzq"))
        return [(k, name, 1.0)]
    if field == "qy":
        return [(g, g, w) for g, w in weights(p, req.param("isGQJS", "1"))]
    if field in BAND_VALUE:
        for i, (lo, hi, name) in enumerate(DATA["bands"][field]):
            if lo <= BAND_VALUE[field](r) < hi:
                return [(i, name, 1.0)]
        return []
    if field == "wy":
        return [(r["kind"], r["kind"], 1.0)]
    value = p.get(field) if field in ("qx", "bk", "wbk", "tgm") else None
    return [(value, value, 1.0)] if value else []


def new_acc():
    return {"sum": dict.fromkeys(SUMS, 0.0), "areas": [], "wy": {}, "hx": {}, "gyzm": {}, "gy": [], "cj": [], "p": {}}


def add(acc, r, w, with_yd):
    s = acc["sum"]
    for k in ("gyts", "gymj", "xxze", "ydts", "ydmj"):
        s[k] += r[k] * w
    for k in ("cjts", "cjmj", "cjze"):
        s[k] += (r[k] + (r["yd" + k[2:]] if with_yd else 0)) * w
    acc["areas"].append(r["area"])
    acc["wy"][r["kind"]] = acc["hx"][r["hx"]] = acc["p"][r["p"]["tgm"]] = r["p"]
    if r["gyts"]:
        acc["gy"].append(r["date"])
        acc["gyzm"][r["b"]["gyzm"]] = 1
    if r["cjts"] or with_yd and r["ydts"]:
        acc["cj"].append(r["date"])


def finish(acc, stock):
    """Metrics of a group; with s_xszt=可售 the supply figures are what is left unsold."""
    s = dict(acc["sum"])
    if stock:
        s["gyts"], s["gymj"] = s["gyts"] - s["cjts"], s["gymj"] - s["cjmj"]
    ratio = lambda a, b: r2(a / b) if b else 0
    row = {"gyts": int(round(s["gyts"])), "gymj": r2(s["gymj"]), "xxze": r2(s["xxze"]), "xxjj": ratio(s["xxze"], acc["sum"]["gymj"]),
           "cjts": int(round(s["cjts"])), "cjmj": r2(s["cjmj"]), "cjze": r2(s["cjze"]), "cjjj": ratio(s["cjze"], s["cjmj"]),
           "ydts": int(round(s["ydts"])), "ydmj": r2(s["ydmj"]),
           "cjtjj": ratio(s["cjze"], s["cjts"]), "cjtjmj": ratio(s["cjmj"], s["cjts"]),
           "gytjj": ratio(s["xxze"], acc["sum"]["gyts"]), "gytjmj": ratio(acc["sum"]["gymj"], acc["sum"]["gyts"]),
           "mjgqb": ratio(acc["sum"]["gymj"], s["cjmj"]), "tsgqb": ratio(acc["sum"]["gyts"], s["cjts"]),
           "s_wy": ",".join(acc["wy"]), "s_hx": ",".join(acc["hx"]), "gyzm": "、".join(acc["gyzm"])}
    if acc["areas"]:
        row["zxmj"], row["zdmj"] = min(acc["areas"]), max(acc["areas"])
        row["gymjqj"] = "%g-%g㎡" % (row["zxmj"], row["zdmj"])
    for name, dates in (("gysj", acc["gy"]), ("cjsj", acc["cj"])):
        if dates:
            row["zz" + name], row["zw" + name] = millis(min(dates)), millis(max(dates))
    if len(acc["p"]) == 1:
        p = next(iter(acc["p"].values()))
        row.update(pid=str(p["pid"]), proId=str(p["pid"]), qx=p["qx"], bk=p["bk"], wbk=p["wbk"])
    return row


def all_periods(rng, city, tjzq):
    """Every period of the asked range that the data covers, so a time axis has no gaps."""
    lo = max(rng[0] or city["begin"], city["begin"]) if rng else city["begin"]
    hi = min(rng[1] or city["end"], city["end"]) if rng else city["end"]
    out, d = {}, lo
    while d <= hi:
        k, name = period(d, tjzq)
        out[k] = name
        d += timedelta(days=1)
    return out


def aggregate(req, records, rng, city):
    """Rows grouped by y1Field, then y2Field when one is asked for (pivoted on xField into
    "<x>_<metric>" keys), ending with the summary row."""
    y1f, y2f, xf = req.param("y1Field"), req.param("y2Field"), req.param("xField")
    with_yd = "预定" in split_list(req.param("s_jyzt"))
    stock = "可售" in split_list(req.param("s_xszt"))
    label = req.param("statDate")
    groups, xkeys, total = {}, {}, new_acc()
    if y1f == "statDate" and req.param("tjzq") and not y2f:
        for k, name in all_periods(rng, city, req.param("tjzq")).items():
            groups[(k, name, "", None)] = (new_acc(), {})
    for r in records:
        add(total, r, 1.0, with_yd)
        for k, name, w1 in keys(r, y1f, req, label):
            for k2, name2, w2 in keys(r, y2f, req, label) if y2f else (("", None, 1.0),):
                w = w1 * w2
                acc, pivot = groups.setdefault((k, name, k2, name2), (new_acc(), {}))
                add(acc, r, w, with_yd)
                for xk, xname, xw in keys(r, xf, req, label) if xf else ():
                    xkeys[xk] = xname
                    add(pivot.setdefault(xname, new_acc()), r, w * xw, with_yd)
    order = sorted(groups, key=lambda g: (g[0], str(g[2]))) if y1f in ("statDate",) + tuple(BAND_VALUE) else \
        sorted(groups, key=lambda g: -groups[g][0]["sum"]["cjze"])
    rows = []
    for g in order:
        acc, pivot = groups[g]
        row = dict(finish(acc, stock), y1=g[1])
        if y2f:
            row["y2"] = g[3]
        for xname, xacc in pivot.items():
            row.update({"%s_%s" % (xname, k): v for k, v in finish(xacc, stock).items() if isinstance(v, (int, float))})
        rows.append(row)
    rows.append(dict(finish(total, stock), y1=SUMMARY))
    return {"total": len(rows) - 1, "xKeys": [xkeys[k] for k in sorted(xkeys)], "rows": rows}


@route("stat/statHouse.do")
def stat_house(req):
    city = req.city()
    records, rng = select(req, city)
    return aggregate(req, records, rng, city)


@route("stat/statProject.do")
def stat_project(req):
    """Projects with supply in the period (the home 预售 list), latest supply first, then the summary."""
    city = req.city()
    records, rng = select(req, city)
    supplied = {r["p"]["tgm"] for r in records if r["gyts"]}
    req.params["y1Field"], req.params["xField"] = ["tgm"], [""]
    out = aggregate(req, [r for r in records if r["p"]["tgm"] in supplied], rng, city)
    rows = sorted(out["rows"][:-1], key=lambda r: -r["zwgysj"])
    return {"total": len(rows), "rows": rows + out["rows"][-1:]}


def rank(req, by_project):
    """Top 20 by deal amount and by deal area over monthExpr ("yyyy-MM" or "yyyy-M至yyyy-MM")."""
    city = req.city()
    rng = parse_range(req.param("monthExpr"))
    req.params["statDate"] = [req.param("monthExpr")]
    records, _ = select(req, city)
    groups = {}
    for r in records:
        for name, w in [(r["p"]["tgm"], 1.0)] if by_project else weights(r["p"], req.param("type", "ll")):
            add(groups.setdefault(name, new_acc()), r, w, False)
    rows = []
    for name, acc in groups.items():
        row = {k: v for k, v in finish(acc, False).items() if k not in ("gyts", "gymj", "xxze", "xxjj", "gytjj", "gytjmj")}
        row.update(pid=name, y1=name)
        if by_project:
            row["cjmjqj"] = row.pop("gymjqj", "")
        else:
            for k in ("proId", "qx", "bk", "wbk", "gymjqj"):
                row.pop(k, None)
        rows.append(row)
    begin = rng[0] if rng and rng[0] else city["begin"]
    end = min(rng[1], city["end"]) if rng and rng[1] else city["end"]
    out = {k: req.param(k) for k in ("monthExpr", "title", "input1", "input2", "type") if req.param(k)}
    out.update(cityName=city["name"], beginDate=begin.isoformat(), endDate=end.isoformat(),
               zeRank=sorted(rows, key=lambda r: -r["cjze"])[:20], mjRank=sorted(rows, key=lambda r: -r["cjmj"])[:20])
    return out


@route("rank/appYxb.do")
def rank_companies(req):
    return rank(req, False)


@route("rank/appYxb2.do")
def rank_projects(req):
    return rank(req, True)


@route("getZB.do")
def nearby_price(req):
    """Deal price of the last 12 months (to the data end) around a point, for the asked kinds,
    with the unsold stock and monthly take-up of the same projects."""
    city, radius = req.city(), 3000
    lat, lng = num(req.param("lat")), num(req.param("lng"))
    wy = kinds(split_list(req.param("wy")))
    if req.param("canUseGY") == "false":
        wy = {k for k in wy if "公寓" not in k} or wy
    near = [p for p in city["projects"] if distance(lat, lng, p["lat"], p["lng"]) <= radius]
    recs = [r for p in near for r in p["records"] if not wy or r["kind"] in wy]
    last = [r for r in recs if r["date"] > add_months(city["end"], -12)]
    cjmj = sum(r["cjmj"] for r in last)
    left = lambda k: sum(r["gy" + k] - r["cj" + k] - r["yd" + k] for r in recs)
    return {"zbjj": r2(sum(r["cjze"] for r in last) / cjmj) if cjmj else 0, "distance": radius,
            "tgms": sorted({r["p"]["tgm"] for r in recs}),
            "cl": {"clts": int(left("ts")), "clmj": r2(left("mj")), "gyclmj": r2(left("mj")),
                   "avgQHts": r2(sum(r["cjts"] + r["ydts"] for r in last) / 12),
                   "avgQHmj": r2(sum(r["cjmj"] + r["ydmj"] for r in last) / 12)}}
