#!/usr/bin/env python3
"""Stand-in for the outside stats service, so that the app can run and be tested here.

GET /stats/<player>: the player's platforms in players.json (each mode's COUNTS in order), with
"all" summed and "k/d" and "timePlayed" computed; 404 for an unknown player.
Usage: python3 stubs/stats_service.py [port]   (8765 by default, the port of the app's stats_url)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "players.json")) as f:
    PLAYERS = json.load(f)
MODES = ("solo", "duo", "squad")
COUNTS = ("kills", "matches", "wins", "score", "top3", "top5", "top6", "top10", "top25", "minutesPlayed")


def mode(counts):
    stats = dict(zip(COUNTS, counts))
    minutes = stats.pop("minutesPlayed")
    stats["k/d"] = round(stats["kills"] / max(stats["matches"] - stats["wins"], 1), 2)
    stats["timePlayed"] = "%dh %dm" % divmod(minutes, 60)
    return stats


def platform(modes):
    total = [sum(column) for column in zip(*(modes[m] for m in MODES))]
    return dict({m: mode(modes[m]) for m in MODES}, all=mode(total))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        prefix, _, name = self.path.partition("/stats/")
        player = None if prefix else PLAYERS.get(unquote(name).lower())
        if player is None:
            self.send_error(404, "player not found")
            return
        body = json.dumps({p: platform(modes) for p, modes in player.items()}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
