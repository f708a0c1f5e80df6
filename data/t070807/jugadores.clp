; Player rules for t070807.Clipeando.
; Inputs (stored by the player every step):
;   Yox, Yoy        the robot on the field
;   jugador         player number: 0 keeper, 1-2 defenders, 3-4 forwards
;   bolax, bolay    the ball as seen from the robot
;   bolaabsoluto    x of the ball on the field
;   lado            -1 when our goal is at -x, 1 when at +x
; Outputs: (Nx, Ny) the direction to head in, seen from the robot;
;   jugada 1 go that way and kick, 2 go that way without kicking (the keeper: back to its goal),
;   3 face that way and stop.
; The ball is in our half when (* bolaabsoluto lado) > 0.
; Exactly one rule fires per step.

; ---- keeper

(defrule portero-despeja "the ball is close to our goal: go and clear it"
  (inicio)
  (test (= (fetch jugador) 0))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0.5))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 1))

(defrule portero-vuelve "otherwise stay in goal"
  (inicio)
  (test (= (fetch jugador) 0))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0.5))
  =>
  (store Nx 0.0)
  (store Ny 0.0)
  (store jugada 2))

; ---- defenders: home at (0.6 lado, 0.3) for 1, (0.6 lado, -0.3) for 2

(defrule defensa-despeja "the ball is in our half: go and clear it"
  (inicio)
  (test (or (= (fetch jugador) 1) (= (fetch jugador) 2)))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 1))

(defrule defensa-1-vuelve "the ball is in their half: back home"
  (inicio)
  (test (= (fetch jugador) 1))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (>= (+ (* (- (* 0.6 (fetch lado)) (fetch Yox)) (- (* 0.6 (fetch lado)) (fetch Yox))) (* (- 0.3 (fetch Yoy)) (- 0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (- (* 0.6 (fetch lado)) (fetch Yox)))
  (store Ny (- 0.3 (fetch Yoy)))
  (store jugada 2))

(defrule defensa-1-en-casa "home: face the ball and wait"
  (inicio)
  (test (= (fetch jugador) 1))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (< (+ (* (- (* 0.6 (fetch lado)) (fetch Yox)) (- (* 0.6 (fetch lado)) (fetch Yox))) (* (- 0.3 (fetch Yoy)) (- 0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 3))

(defrule defensa-2-vuelve "the ball is in their half: back home"
  (inicio)
  (test (= (fetch jugador) 2))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (>= (+ (* (- (* 0.6 (fetch lado)) (fetch Yox)) (- (* 0.6 (fetch lado)) (fetch Yox))) (* (- -0.3 (fetch Yoy)) (- -0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (- (* 0.6 (fetch lado)) (fetch Yox)))
  (store Ny (- -0.3 (fetch Yoy)))
  (store jugada 2))

(defrule defensa-2-en-casa "home: face the ball and wait"
  (inicio)
  (test (= (fetch jugador) 2))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (< (+ (* (- (* 0.6 (fetch lado)) (fetch Yox)) (- (* 0.6 (fetch lado)) (fetch Yox))) (* (- -0.3 (fetch Yoy)) (- -0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 3))

; ---- forwards: home at (-0.3 lado, 0.3) for 3, (-0.3 lado, -0.3) for 4

(defrule delantero-ataca "the ball is in their half: go for it and kick"
  (inicio)
  (test (or (= (fetch jugador) 3) (= (fetch jugador) 4)))
  (test (<= (* (fetch bolaabsoluto) (fetch lado)) 0))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 1))

(defrule delantero-3-vuelve "the ball is in our half: wait at home"
  (inicio)
  (test (= (fetch jugador) 3))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (>= (+ (* (- (* -0.3 (fetch lado)) (fetch Yox)) (- (* -0.3 (fetch lado)) (fetch Yox))) (* (- 0.3 (fetch Yoy)) (- 0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (- (* -0.3 (fetch lado)) (fetch Yox)))
  (store Ny (- 0.3 (fetch Yoy)))
  (store jugada 2))

(defrule delantero-3-en-casa "home: face the ball and wait"
  (inicio)
  (test (= (fetch jugador) 3))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (< (+ (* (- (* -0.3 (fetch lado)) (fetch Yox)) (- (* -0.3 (fetch lado)) (fetch Yox))) (* (- 0.3 (fetch Yoy)) (- 0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 3))

(defrule delantero-4-vuelve "the ball is in our half: wait at home"
  (inicio)
  (test (= (fetch jugador) 4))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (>= (+ (* (- (* -0.3 (fetch lado)) (fetch Yox)) (- (* -0.3 (fetch lado)) (fetch Yox))) (* (- -0.3 (fetch Yoy)) (- -0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (- (* -0.3 (fetch lado)) (fetch Yox)))
  (store Ny (- -0.3 (fetch Yoy)))
  (store jugada 2))

(defrule delantero-4-en-casa "home: face the ball and wait"
  (inicio)
  (test (= (fetch jugador) 4))
  (test (> (* (fetch bolaabsoluto) (fetch lado)) 0))
  (test (< (+ (* (- (* -0.3 (fetch lado)) (fetch Yox)) (- (* -0.3 (fetch lado)) (fetch Yox))) (* (- -0.3 (fetch Yoy)) (- -0.3 (fetch Yoy)))) 0.0025))
  =>
  (store Nx (fetch bolax))
  (store Ny (fetch bolay))
  (store jugada 3))
